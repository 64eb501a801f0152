/*
 * Parses a JSON array response into NetworkBabyText items, each decoded by NetworkBabyText.json,
 * and returns success or failure.
 */
package com.norleria.imamma.baby_texts.parsing

import com.norleria.core.failure
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.baby_texts.models.network.NetworkBabyText
import kotlinx.serialization.json.jsonArray

class BabyTextsParser : ResponseParser<List<NetworkBabyText>>(parsedObjectTransform = { _, element ->
    try {
        success(element.jsonArray
            .map { NetworkBabyText.json(it) })
    } catch (e: Throwable) {
        failure(JsonParsingError(e))
    }
})
