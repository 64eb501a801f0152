/*
 * Supplies page 0, stamped with the current time, when no paging data exists.
 */
@file:JvmName("PagingDataKt")

package com.norleria.imamma.paging

import com.norleria.core.utils.time.currentLocalDateTime

fun PagingData?.getOrDefault() : PagingData = this ?: PagingData(currentLocalDateTime(), 0)
