/*
 * Converts a ChatRoom.Event.NewMessage to and from a JSON object holding one "message" key. The
 * nested value goes through the Message adapter obtained from Moshi at construction. Reading walks
 * every key, keeps the message and skips the rest, then builds the event only after the object
 * closes. Writing emits that single key.
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.NewMessage
import com.norleria.models.domain.chat.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_NewMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<Message> = moshi.adapter<Message>(Message::class.java,
      emptySet(), "message")

  /**
   * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ChatRoom.Event.NewMessage").append(')') }

  public override fun fromJson(reader: JsonReader): NewMessage {
    var message: Message? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null throws instead of
        // being stored.
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewMessage(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
