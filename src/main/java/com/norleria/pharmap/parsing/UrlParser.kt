/*
 * Turns a pharmap API response into a url string by reading the "url" field of the top-level JSON
 * object. A missing field, a JSON null or a body that is not an object is reported as a
 * JsonParsingError failure rather than thrown.
 */
package com.norleria.pharmap.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class UrlParser: ResponseParser<String>({ _, json ->
    try {
        // contentOrNull maps a JSON null to null, so a null field falls into the same throw as a
        // missing one. A non-object body or a non-primitive field throws here and is caught below.
        val url = json.jsonObject[FIELD_URL]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("field '$FIELD_URL' in pharmap API does not exist")

        success(url)
    } catch (error: Throwable) {
        failure(JsonParsingError(error))
    }
}, true) {

    companion object {
        private const val FIELD_URL = "url"
    }

}
