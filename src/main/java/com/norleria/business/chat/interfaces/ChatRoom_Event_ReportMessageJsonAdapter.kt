/*
 * Converts a ChatRoom.Event.ReportMessage to and from a JSON object with one "message" key, whose
 * string value becomes the messageId property. Reading skips any other key and requires that one,
 * and writing emits the value under the same name.
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.ReportMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_ReportMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportMessage>() {
  /**
   * Only the JSON name "message" is matched, so an input key spelled "messageId" is treated as
   * unknown and skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "messageId")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChatRoom.Event.ReportMessage").append(')') }

  public override fun fromJson(reader: JsonReader): ReportMessage {
    var messageId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error reports name both the property and the JSON key, because the two differ here.
        0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is detected only here, after the whole object has been read.
    return ReportMessage(
        messageId = messageId ?: throw Util.missingProperty("messageId", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReportMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }
}
