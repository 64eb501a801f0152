/*
 * Reads and writes ChatRoom.Event.Banned, whose only field, reason, comes from the optional
 * "reason" key. Because reason is nullable, a missing key, a JSON null or an empty object all give
 * Banned(null) rather than an error.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatRoom_Event_BannedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoom.Event.Banned>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reason")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reason")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChatRoom.Event.Banned").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoom.Event.Banned {
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reason = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unknown keys were skipped in the loop above, so {"reason":"spam","extra":1} yields
    // Banned("spam").
    return ChatRoom.Event.Banned(
        reason = reason
    )
  }

  /**
   * value_ must be non-null; a caller that has to write a null Banned must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.Banned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
