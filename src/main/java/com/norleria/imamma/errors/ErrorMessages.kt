/*
 * Builds the text of error messages for sync response parsing, failed endpoint calls and syncables
 * of the wrong type.
 */
package com.norleria.imamma.errors

import com.norleria.core.cloud.models.Syncable

const val syncResponseParsingError = "Couldn't parse sync response"
fun endPointUnknownError(url: String): String = "Something went wrong when making call to $url"



/**
 * Joins the syncables list and the exception's full stack trace into one multi-line message, with
 * common indentation trimmed.
 */
fun wrongTypeSyncableErrorMessage(e: Exception, syncables: List<Syncable>): String =
    """
    Found non-database syncables in $syncables
    ${e.stackTraceToString()}
    """.trimIndent()
