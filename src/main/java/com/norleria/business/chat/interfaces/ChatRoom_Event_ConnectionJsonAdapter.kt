/*
 * Converts a chat room connection event between its JSON object form and
 * ChatRoom.Event.Connection, mapping the JSON keys _id, name and userInfo onto roomId, roomName
 * and user, while the other keys keep their names. Reading walks the object key by key and hands
 * each value to a per-type adapter that Moshi supplies at construction. The event is built only
 * after the whole object is consumed, so all six properties must be present and non-null. Writing
 * emits the same six keys in a fixed order.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.chat.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatRoom_Event_ConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoom.Event.Connection>() {
    /**
     * The order of these names sets the indices that selectName returns, so 0 is _id and 5 is
     * userInfo; adding or reordering names means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "name", "image", "usersCount", "messages", "userInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "roomId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "usersCount")
    private val listOfMessageAdapter: JsonAdapter<List<Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
        emptySet(), "messages")
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
        emptySet(), "user")
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChatRoom.Event.Connection").append(')')
    }

    /**
     * Each property starts as null, so after the loop a null means the key never appeared; if a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ChatRoom.Event.Connection {
        var roomId: String? = null
        var roomName: String? = null
        var image: String? = null
        var usersCount: Int? = null
        var messages: List<Message>? = null
        var user: UserInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once, and the error names both
                // the property and the JSON key, here roomId and _id.
                0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                    "_id", reader)
                1 -> roomName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("roomName", "name", reader)
                2 -> image = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image", "image", reader)
                3 -> usersCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("usersCount", "usersCount", reader)
                4 -> messages = listOfMessageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messages", "messages", reader)
                5 -> user = userInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "userInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value unread, and it may be a nested object or array;
                    // skipValue consumes all of it so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null here was absent from the input, so an object that lacks userInfo
        // throws missingProperty for user.
        return ChatRoom.Event.Connection(
            roomId = roomId ?: throw Util.missingProperty("roomId", "_id", reader),
            roomName = roomName ?: throw Util.missingProperty("roomName", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            usersCount = usersCount ?: throw Util.missingProperty("usersCount", "usersCount",
                reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            user = user ?: throw Util.missingProperty("user", "userInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.Connection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys come out in this order whatever the input order was, and user is written under
        // userInfo so that fromJson can read it back.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.roomId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.roomName)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("usersCount")
        intAdapter.toJson(writer, value_.usersCount)
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value_.messages)
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
