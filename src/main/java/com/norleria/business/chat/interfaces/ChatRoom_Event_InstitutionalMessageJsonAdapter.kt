/*
 * Converts an institutional message event between JSON and ChatRoom.Event.InstitutionalMessage, a
 * wrapper that holds one Message under the key message. Reading hands the nested object to the
 * Message adapter from Moshi and ignores all other keys. Writing wraps the message back in a
 * single-key object.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.chat.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoom_Event_InstitutionalMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoom.Event.InstitutionalMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java,
        emptySet(), "message")
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ChatRoom.Event.InstitutionalMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoom.Event.InstitutionalMessage {
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for message is rejected here, while a missing key is only
                // detected after the loop ends.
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
        // For input such as {"type":"x"}, no message was ever seen, so missingProperty throws and
        // names message as both the property and the JSON key.
        return ChatRoom.Event.InstitutionalMessage(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.InstitutionalMessage?): Unit {
        // A null event throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
