/*
 * Turns an app-updates JSON object into a NetworkUpdates value. The companion's json reads every
 * field through its own private helper, and each helper is bound to one fixed JSON key. It then
 * builds the result by parameter name. Any absent or null field throws SerializationException, so
 * no partial result or default value is ever produced.
 */
package com.norleria.imamma.app_updates.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkUpdates(
    val mandatory: Boolean,
    val title: String,
    val description: String,
    val headerImage: String,
    val actionTitle: String,
    val action: String,
    val version: String
) {
    /**
     * Lets the type itself be passed wherever a FromJson<NetworkUpdates> is expected.
     */
    companion object : FromJson<NetworkUpdates> {
        /**
         * jsonObject throws IllegalArgumentException for a non-object element. Fields are read in
         * this order, so when several are missing, the error names the first one here: mandatory,
         * then title, and so on.
         */
        override fun json(jsonElement: JsonElement) = jsonElement.jsonObject.let { jo ->
            val mandatory = mandatory(jo)
            val title = title(jo)
            val description = description(jo)
            val headerImage = headerImage(jo)
            val actionTitle = actionTitle(jo)
            val version = version(jo)
            val action = action(jo)

            NetworkUpdates(
                mandatory = mandatory,
                title = title,
                description = description,
                headerImage = headerImage,
                actionTitle = actionTitle,
                version = version,
                action = action
            )
        }

        private fun mandatory(jo: JsonObject): Boolean {
            // booleanOrNull is null for non-boolean content such as "yes", so that case is
            // reported as missing, the same as an absent key.
            return jo["mandatory"]?.jsonPrimitive?.booleanOrNull
                ?: throw SerializationException("Missing 'mandatory' field in json response for app updates data")
        }

        private fun title(jo: JsonObject): String {
            // contentOrNull gives the literal text of any primitive, so a number 2 becomes "2".
            // Only JSON null or an absent key fails here.
            return jo["title"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'title' field in json response for app updates data")
        }

        private fun description(jo: JsonObject): String {
            return jo["description"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'description' field in json response for app updates data")
        }

        private fun headerImage(jo: JsonObject): String {
            return jo["header_image"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'header_image' field in json response for app updates data")
        }

        private fun actionTitle(jo: JsonObject): String {
            return jo["action_title"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'action_title' field in json response for app updates data")
        }

        private fun version(jo: JsonObject): String {
            return jo["version"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'version' field in json response for app updates data")
        }

        private fun action(jo: JsonObject): String {
            // The action link is read from the key action_url, not action.
            return jo["action_url"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'action_url' field in json response for app updates data")
        }
    }
}
