/*
 * Maps ChatRoom.Event.AdMessage to and from a JSON object whose "body", "image" and "link" keys
 * fill body, imageUrl and linkUrl. One non-null String adapter serves all three fields. Reading
 * rejects the object if any of the three keys is missing or explicitly null, and it ignores keys
 * it does not know. Writing emits the three keys in a fixed order.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoom_Event_AdMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoom.Event.AdMessage>() {
  /**
   * Option indices 0, 1 and 2 line up with the when branches for body, image and link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "image", "link")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "body")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChatRoom.Event.AdMessage").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoom.Event.AdMessage {
    var body: String? = null
    var imageUrl: String? = null
    var linkUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
              reader)
        }
        1 -> {
          // The error names both the property imageUrl and its JSON key image, so a failure points
          // at the right field.
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "image", reader)
        }
        2 -> {
          linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrl", "link",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in order, so {"body":"x"} reports imageUrl as missing before linkUrl
    // is ever looked at.
    return ChatRoom.Event.AdMessage(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
        linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRoom.Event.AdMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value_.linkUrl)
    writer.endObject()
  }
}
