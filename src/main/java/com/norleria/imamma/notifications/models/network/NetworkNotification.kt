/*
 * Parses one notification JSON object into a NetworkNotification and treats every field as
 * required. The companion's json reads the id first. It then reads each remaining field through a
 * private reader that throws SerializationException naming that field and the id. The nested
 * source_user object is handed to NetworkNotificationSourceUser.json, and the date stays a raw
 * Long.
 */
package com.norleria.imamma.notifications.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Network model of a notification, parsed from its JSON representation.
 * All fields are required; a missing field makes parsing fail.
 */
data class NetworkNotification(
    val id : Long,
    val content : String,
    val type : String,
    val tapped : Boolean,
    val sourceUser : NetworkNotificationSourceUser,
    val sourceObjectID : Long,
    val targetObjectID : Long,
    val date : Long
) {

    /**
     * Acts as the FromJson parser for this type, so callers can pass NetworkNotification::json
     * directly, as the paged list does for each element of its data array.
     */
    companion object : FromJson<NetworkNotification> {

        /**
         * Return a [NetworkNotification] instance from a JSON [JsonElement].
         * @throws SerializationException if the assumed model is missing a field which should always be present in the model.
         */
        override fun json(jsonElement: JsonElement): NetworkNotification {
            // jsonObject throws IllegalArgumentException, not SerializationException, when the
            // element is an array or primitive.
            val jo = jsonElement.jsonObject
            // The id is read before anything else so every later error message can name the
            // failing notification; a missing id therefore gets a message without one.
            val id = id(jo)
            // Arguments are evaluated left to right, so the first absent field in this order is
            // the one reported.
            return NetworkNotification(
                id,
                content(id,jo),
                type(id,jo),
                tapped(id,jo),
                sourceUser(id,jo),
                sourceObjectID(id,jo),
                targetObjectID(id,jo),
                date(id,jo)
            )
        }

        /**
         * longOrNull parses the primitive's text. A quoted "42" is accepted as 42, while JSON null
         * or text such as 1.5 gives null and is reported as missing.
         */
        private fun id(jo: JsonObject) = jo["id"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'id' field in json response of NetworkNotifications")

        /**
         * contentOrNull returns null for JSON null, so a null content counts as missing, while a
         * number or boolean is accepted as its text.
         */
        private fun content(id : Long,jo : JsonObject) = jo["content"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'content' field in json response for NetworkNotifications $id")

        private fun type(id : Long,jo : JsonObject) = jo["type"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Missing 'type' field in json response for NetworkNotifications $id")

        private fun tapped(id : Long,jo : JsonObject) = jo["tapped"]?.jsonPrimitive?.booleanOrNull
            ?: throw SerializationException("Missing 'tapped' field in json response for NetworkNotifications $id")

        /**
         * A present key, even one holding JSON null, goes to NetworkNotificationSourceUser.json,
         * and any failure there propagates unchanged. This throw covers only an absent source_user
         * key.
         */
        private fun sourceUser(id : Long,jo : JsonObject) = jo["source_user"]?.let { s -> NetworkNotificationSourceUser.json(s) }
            ?: throw SerializationException("Missing 'source_user' field in json response for NetworkNotifications $id")

        private fun sourceObjectID(id : Long,jo : JsonObject) = jo["source_object_id"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'source_object_id' field in json response for NetworkNotifications $id")

        private fun targetObjectID(id : Long,jo : JsonObject) = jo["target_object_id"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'target_object_id' field in json response for NetworkNotifications $id")

        /**
         * The date stays a Long here, unlike the LocalDateTime in the business Notification.
         */
        private fun date(id : Long,jo : JsonObject) = jo["date"]?.jsonPrimitive?.longOrNull
            ?: throw SerializationException("Missing 'date' field in json response for NetworkNotifications $id")
    }
}
