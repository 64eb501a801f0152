/*
 * Converts a list of chat entries to and from a JSON array. The companion's json reads each array
 * element as an object. It reads chatId first and passes it to the required-field readers, so
 * their errors name the chat. Missing trimester, month and child-month fields come back as null
 * instead of failing. The instance json writes the same twelve keys, so its output can be read
 * back by the companion.
 */
package com.norleria.imamma.community.main_chat.models

import com.norleria.core.utils.net.FromJson
import com.norleria.core.utils.net.ToJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

data class LastChats(
    val chats: List<MainChatView.ChatItem.Chat>
) : ToJson {

    /**
     * Builds LastChats from an already parsed element. Any element that is not a JSON array yields
     * an empty list rather than an error.
     */
    companion object : FromJson<LastChats> {
        override fun json(jsonElement: JsonElement): LastChats {
            // Each array item must be an object, because jsonObject throws
            // IllegalArgumentException otherwise. One bad item fails the whole parse instead of
            // being skipped.
            return (jsonElement as? JsonArray)?.map {
                   with(it.jsonObject) {
                       // Read before the other fields because it is the only required field whose
                       // error cannot name the chat.
                       val chatId = chatId(this)
                       MainChatView.ChatItem.Chat (
                           chatId = chatId,
                           title = title(chatId, this),
                           image = image(chatId, this),
                           onlineUsers = onlineUsers(chatId, this) ,
                           roomType = roomType(chatId, this) ,
                           order = order(chatId, this),
                           trimester = trimester(this) ,
                           month = month(this) ,
                           thematic = thematic(chatId, this),
                           childMonthsFrom = childMonthsFrom(this) ,
                           childMonthsTo = childMonthsTo(this),
                           twins = twins(chatId, this)
                       )
                   }
            }?.let {
                LastChats(it)
            } ?: LastChats(emptyList())
        }

        private fun chatId(jo: JsonObject): String {
            return jo["chatId"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'chatId' field in json response of Chat")
        }

        private fun title(chatId: String, jo: JsonObject): String {
            return jo["title"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'title' field in json response for Chat ${chatId}")
        }

        private fun image(chatId: String, jo: JsonObject): String {
            return jo["image"]?.jsonPrimitive?.contentOrNull ?:
            throw SerializationException("Missing 'image' field in json response for Chat ${chatId}")
        }

        /**
         * intOrNull parses the primitive's content, so a quoted number such as "3" is accepted. A
         * value like "abc" or 2.5 gives null here and is reported as missing.
         */
        private fun onlineUsers(chatId: String, jo: JsonObject): Int {
            return jo["onlineUsers"]?.jsonPrimitive?.intOrNull
                ?:  throw SerializationException("Missing 'onlineUsers' field in json response for Chat ${chatId}")
        }

        private fun roomType(chatId: String, jo: JsonObject): String {
            return jo["roomType"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'roomType' field in json response for Chat ${chatId}")
        }

        private fun order(chatId: String, jo: JsonObject): Int {
            return jo["order"]?.jsonPrimitive?.intOrNull
                ?:  throw SerializationException("Missing 'order' field in json response for Chat ${chatId}")
        }

        /**
         * Any value that does not read as a boolean gives null and throws, exactly as if the key
         * were absent.
         */
        private fun thematic(chatId: String, jo: JsonObject): Boolean {
            return jo["thematic"]?.jsonPrimitive?.booleanOrNull ?:
                throw SerializationException("Missing 'thematic' field in json response for Chat ${chatId}")
        }

        private fun twins(chatId: String, jo: JsonObject): Boolean {
            return jo["twins"]?.jsonPrimitive?.booleanOrNull ?:
                throw SerializationException("Missing 'twins' field in json response for Chat ${chatId}")
        }

        /**
         * These four fields are optional. A missing key, a JSON null or a non-integer value all
         * give null without error.
         */
        private fun trimester(jo: JsonObject) =
            jo["trimester"]?.jsonPrimitive?.intOrNull

        private fun month(jo: JsonObject) =
            jo["month"]?.jsonPrimitive?.intOrNull

        private fun childMonthsFrom(jo: JsonObject) =
            jo["childMonthsFrom"]?.jsonPrimitive?.intOrNull

        private fun childMonthsTo(jo: JsonObject) =
            jo["childMonthsTo"]?.jsonPrimitive?.intOrNull
    }

    /**
     * Serialises back to a JSON array string whose keys match those the companion reads.
     */
    override fun json(): String {
        return buildJsonArray {
            // Duplicate chats are written only once
            chats.toSet().forEach { chat ->
                this.addJsonObject {
                    put("chatId", chat.chatId)
                    put("title", chat.title)
                    put("image", chat.image)
                    put("onlineUsers", chat.onlineUsers)
                    put("roomType", chat.roomType)
                    put("order", chat.order)
                    // A null optional value is written as JSON null, which intOrNull reads back as
                    // null, so absent values survive a round trip.
                    put("trimester", chat.trimester)
                    put("month", chat.month)
                    put("thematic", chat.thematic)
                    put("childMonthsFrom", chat.childMonthsFrom)
                    put("childMonthsTo", chat.childMonthsTo)
                    put("twins", chat.twins)
                }
            }
        }.toString()
    }
}
