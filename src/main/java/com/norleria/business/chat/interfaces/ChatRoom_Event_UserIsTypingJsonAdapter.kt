/*
 * Converts a ChatRoom.Event.UserIsTyping to and from a JSON object with one "user" key holding a
 * plain string, read and written through Moshi's String adapter. Reading keeps that value, skips
 * every other key and builds the event once the object closes. Writing emits only "user".
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.UserIsTyping
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_UserIsTypingJsonAdapter(moshi: Moshi):
JsonAdapter<UserIsTyping>() { 

private val options: JsonReader.Options = JsonReader.Options.of("user")

private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
emptySet(), "user")

/**
 * Capacity 49 equals 21 + 27 + 1, the lengths of the prefix, the type name and the closing
 * parenthesis.
 */
public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("ChatRoom.Event.UserIsTyping").append(')') }



public override fun fromJson(reader: JsonReader): UserIsTyping {

var user: String? = null


reader.beginObject()
while (reader.hasNext()) {
when (reader.selectName(options)) {
0 -> user = stringAdapter.fromJson(reader) ?: throw
Util.unexpectedNull("user", "user", reader)
-1 -> {
// Unknown name, skip it.
reader.skipName()
reader.skipValue()
}

}

}


reader.endObject()
return UserIsTyping(
user = user ?: throw Util.missingProperty("user", "user", reader)
)
}

public override fun toJson(writer: JsonWriter, value_: UserIsTyping?) {
// Null events are rejected here; callers that need them wrap the adapter with nullSafe().
if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
writer.beginObject()
writer.name("user")
stringAdapter.toJson(writer, value_.user)

writer.endObject()
}

}
