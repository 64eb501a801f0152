/*
 * Converts a ChatRoom.Event.PreviousMessages to and from a JSON object whose "messages" key holds
 * an array. The array is read and written through a List<Message> adapter that Moshi builds from
 * the parameterized type. Reading keeps the array, skips other keys and builds the event after the
 * object closes. Writing emits only that key.
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.PreviousMessages
import com.norleria.models.domain.chat.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_PreviousMessagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviousMessages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * Types.newParameterizedType keeps the element type, so each array item is decoded as a Message
   * rather than as a raw map.
   */
  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java),
      emptySet(), "messages")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ChatRoom.Event.PreviousMessages").append(')') }

  public override fun fromJson(reader: JsonReader): PreviousMessages {
    var messages: List<Message>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only a null value or an absent key
        // makes reading fail.
        0 -> messages = listOfMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviousMessages(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PreviousMessages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
