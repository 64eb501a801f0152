/*
 * Converts a ChatRoom.Event.UserNotTyping to and from a JSON object with one string field, "user",
 * using Moshi. Writing emits only that field. Reading scans the object's names, keeps the last
 * "user" value and skips any other name, then builds the event. In both directions the string
 * itself goes through an adapter that Moshi supplies for String.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoom_Event_UserNotTypingJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoom.Event.UserNotTyping>() {

    /**
     * selectName returns 0 for "user", and that index must match the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("ChatRoom.Event.UserNotTyping").append(')').toString()
    }
    
    /**
     * A null value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.UserNotTyping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): ChatRoom.Event.UserNotTyping {
        var user: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "user" fails at this point, before the
                // missing-property check runs.
                0 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the "user" key never appeared, missingProperty is thrown, so the event never holds a
        // null user.
        return ChatRoom.Event.UserNotTyping(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }
    /**
     * This is declared after the methods but is set at construction, so it is ready before any
     * call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")

}
