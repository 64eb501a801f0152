/*
 * Converts a mute event between JSON and ChatRoom.Event.Muted, which holds an optional reason and
 * a required until value. Reading accepts reason when it is absent or null, requires until to be
 * present and non-null, and skips any other key. Writing emits reason and then until.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoom_Event_MutedJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoom.Event.Muted>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "until")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")
    /**
     * until is requested as a non-null Long, unlike the nullable reason adapter, so the value is
     * mandatory.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "until")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChatRoom.Event.Muted").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoom.Event.Muted {
        var reason: String? = null
        var until: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = nullableStringAdapter.fromJson(reader)
                // A JSON null for until throws here with unexpectedNull. If the key never appears,
                // missingProperty throws after endObject, so {"reason":"spam"} on its own is
                // rejected.
                1 -> until = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("until", "until", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatRoom.Event.Muted(
            reason = reason,
            until = until ?: throw Util.missingProperty("until", "until", reader)
        )
    }

    /**
     * A null reason is passed on to the string adapter and the writer as a JSON null; this method
     * never drops it itself.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.Muted?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("until")
        longAdapter.toJson(writer, value_.until)
        writer.endObject()
    }
}
