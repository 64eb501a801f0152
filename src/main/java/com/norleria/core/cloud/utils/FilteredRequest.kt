/*
 * Turns sync filters into query parameters: an item filter gives name=value, an array filter
 * name[0], name[1], ... and a map filter name[key] for each of its entries.
 */
package com.norleria.core.cloud.utils

import com.norleria.core.utils.filter.ArrayFilter
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.filter.ItemFilter
import com.norleria.core.utils.filter.MapFilter
import com.norleria.core.utils.net.ToQueryParams

class FilteredRequest(private val filters: List<Filter>) : ToQueryParams {

    override fun queryParams(): Map<String, String> = filters.flatMap { filter ->
        when (filter) {
            is ItemFilter -> listOf(filter.name to filter.value)
            is ArrayFilter -> filter.values.mapIndexed { i, value -> "${filter.name}[$i]" to value }
            is MapFilter -> filter.values.map { (key, value) -> "${filter.name}[$key]" to value }
            else -> emptyList()
        }
    }.toMap()
}
