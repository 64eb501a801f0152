/*
 * Shared unassigned-id default and fixed request header name-value pairs.
 */
@file:JvmName("ConstantsKt")

package com.norleria.core

const val DEFAULT_UNASSIGNED_ID: Long = 0

internal val CONTENT_TYPE_JSON_HEADER = "Content-Type" to "application/json"
internal val LANG_HEADER = "lang" to "it"
