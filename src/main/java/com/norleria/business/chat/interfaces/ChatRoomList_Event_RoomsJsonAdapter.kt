/*
 * Converts the JSON object {"data": [...]} to and from ChatRoomList.Event.Rooms, handing the room
 * array to a list-of-Room adapter taken from the Moshi instance. Reading walks the object's keys,
 * keeps the last "data" value it sees and skips everything else. Writing always emits exactly one
 * "data" key.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.chat.Room
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatRoomList_Event_RoomsJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomList.Event.Rooms>() {
  /**
   * selectName returns 0 when the current key is "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfRoomAdapter: JsonAdapter<List<Room>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(),
      "rooms")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChatRoomList.Event.Rooms").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomList.Event.Rooms {
    var rooms: List<Room>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "data" fails here at once rather than becoming an empty
          // list.
          rooms = listOfRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rooms", "data",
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
    // If "data" never appeared, rooms is still null, so construction fails with a missing-property
    // error and an empty object {} is rejected.
    return ChatRoomList.Event.Rooms(
        rooms = rooms ?: throw Util.missingProperty("rooms", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRoomList.Event.Rooms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRoomAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }
}
