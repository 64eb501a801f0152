/*
 * Converts an error event between JSON and ChatRoom.Event.Error, where both code and message are
 * optional. Reading keeps whatever the object holds for those two keys and skips every other key.
 * Writing emits code and then message.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatRoom_Event_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoom.Event.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    /**
     * The boxed Integer type is requested so that a JSON null for code reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChatRoom.Event.Error").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoom.Event.Error {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole unknown value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check exists here, so an empty object {} yields an Error with both
        // code and message null.
        return ChatRoom.Event.Error(
            code = code,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.Error?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
