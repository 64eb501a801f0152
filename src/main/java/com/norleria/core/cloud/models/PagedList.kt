/*
 * Data-class page holding the same fields as NetworkPagedList, which adds equality and copy.
 */
package com.norleria.core.cloud.models

data class PagedList<T>(
    val list: List<T>,
    val morePagesAvailable: Boolean,
)
