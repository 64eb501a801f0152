/*
 * Reads and writes ChatRoomList.Event.UsersCount as an object with "room" and "usersCount" keys,
 * mapping "room" onto roomId. Unknown keys are skipped, and a key seen twice keeps its last value.
 * The room id is optional, but the count must appear and be non-null.
 */
package com.norleria.business.chat.interfaces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoomList_Event_UsersCountJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatRoomList.Event.UsersCount>() {
  /**
   * selectName returns 0 for "room", 1 for "usersCount" and -1 for anything else, which matches
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room", "usersCount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "roomId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "usersCount")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ChatRoomList.Event.UsersCount").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomList.Event.UsersCount {
    var roomId: String? = null
    // This is a boxed Int so that a count not yet seen (null) can be told apart from a real count
    // of 0.
    var usersCount0: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null and an absent "room" key both leave roomId null, which the constructor
          // accepts.
          roomId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          usersCount0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usersCount",
              "usersCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"room":"a"} fails with a missing-property error for usersCount, while
    // {"usersCount":3} yields UsersCount(null, 3).
    return ChatRoomList.Event.UsersCount(
        roomId = roomId,
        usersCount = usersCount0 ?: throw Util.missingProperty("usersCount", "usersCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRoomList.Event.UsersCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("usersCount")
    intAdapter.toJson(writer, value_.usersCount)
    writer.endObject()
  }
}
