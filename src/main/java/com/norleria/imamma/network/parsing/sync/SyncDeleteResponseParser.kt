/*
 * Parses a sync-delete response, which must be a JSON array of whole numbers, into a list of IDs;
 * anything else becomes a JSON parsing failure.
 */
package com.norleria.imamma.network.parsing.sync

import com.norleria.core.ID
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class SyncDeleteResponseParser : ResponseParser<List<ID>>({ _, response ->
    try {
        val array = response.jsonArray
        val list = mutableListOf<Long>()
        array.forEach {
            list += it.jsonPrimitive.longOrNull as ID
        }
        success(list)
    } catch (error: Throwable) {
        failure(JsonParsingError(error))
    }
})
