/*
 * Turns a response's top-level JSON array into category models and converts any thrown exception
 * into a JsonParsingError failure.
 */
package com.norleria.imamma.info_texts.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.info_texts.models.network.NetworkInfoTextCategory
import kotlinx.serialization.json.jsonArray

class InfoTextsParser : ResponseParser<List<NetworkInfoTextCategory>>({ _, macroCategoryJson ->
    kotlin.runCatching {
        val json = macroCategoryJson.jsonArray

        json.map(NetworkInfoTextCategory::json)
    }.fold(
        onSuccess = { success(it) },
        onFailure = { failure(JsonParsingError(it)) }
    )
})
