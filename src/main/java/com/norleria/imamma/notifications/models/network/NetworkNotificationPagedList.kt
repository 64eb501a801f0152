/*
 * Parses one page of notifications. The data array becomes a list of NetworkNotification, and
 * pagination.more_pages_available becomes the flag that tells the caller whether another page
 * exists. Both are required, and either one missing throws SerializationException.
 */
package com.norleria.imamma.notifications.models.network

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A page of [NetworkNotification]s parsed from JSON, together with whether more pages are available.
 */
class NetworkNotificationPagedList(
    override val list: List<NetworkNotification>,
    override val morePagesAvailable : Boolean
) : NetworkPagedList<NetworkNotification> {

    /**
     * The companion is typed against the NetworkPagedList interface, so callers receive the
     * interface rather than this concrete class.
     */
    companion object : FromJson<NetworkPagedList<NetworkNotification>> {

        /**
         * Return a [NetworkNotificationPagedList] instance from a JSON [JsonElement].
         * @throws SerializationException if the assumed model is missing a field which should always be present in the model.
         */
        override fun json(jsonElement: JsonElement): NetworkPagedList<NetworkNotification> {
            // The list is parsed before the flag, so a bad notification is reported before a
            // missing flag. An empty data array gives an empty list, and one malformed element
            // fails the whole page.
            val jo = jsonElement.jsonObject
            return NetworkNotificationPagedList(
                networkNotificationList(jo),
                morePagesAvailable(jo)
            )
        }

        /**
         * @throws SerializationException if the assumed model is missing a field which should always be present in the model.
         */
        private fun networkNotificationList(jo : JsonObject) = jo["data"]?.jsonArray?.map(NetworkNotification::json)
            ?: throw SerializationException("Missing 'data' field in json response of Notification")

        /**
         * The same 'pagination' message is thrown whether the pagination object, its
         * more_pages_available key or a boolean value is absent. A pagination value that is not an
         * object throws IllegalArgumentException from jsonObject instead.
         */
        private fun morePagesAvailable(jo : JsonObject) = jo["pagination"]?.jsonObject?.get("more_pages_available")?.jsonPrimitive?.booleanOrNull
            ?: throw SerializationException("Missing 'pagination' field in json response of Notification")

    }
}
