/*
 * Converts a message-added event between JSON and ChatRoom.Event.MessageAdded, whose only content
 * is one Message under the key message. Parsing hands that nested object to the Message adapter
 * resolved from Moshi at construction and discards any sibling keys. Serializing writes the single
 * key back.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.chat.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoom_Event_MessageAddedJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoom.Event.MessageAdded>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java,
        emptySet(), "message")

    /**
     * The builder capacity equals the exact length of the result: a 21-character prefix, 27
     * characters of class name and one closing parenthesis make 49.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ChatRoom.Event.MessageAdded").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoom.Event.MessageAdded {
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The key must be present and non-null. A null fails here and an absent key fails
                // at construction below, so a MessageAdded built by this adapter never holds a
                // null message.
                0 -> message = messageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatRoom.Event.MessageAdded(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.MessageAdded?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
