/*
 * Converts a ChatRoom.Event.UserLeft to and from a JSON object with one "user" key, delegating the
 * nested object to the UserInfo adapter from Moshi. The reader and writer use the same single key,
 * so output from toJson is accepted again by fromJson.
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.UserLeft
import com.norleria.models.domain.chat.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_UserLeftJsonAdapter(moshi: Moshi): JsonAdapter<UserLeft>() { 

private val options: JsonReader.Options = JsonReader.Options.of("user")

private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter<UserInfo>(UserInfo::class.java,
emptySet(), "user")

/**
 * Capacity 45 is 21 + 23 + 1, the exact length of the string built.
 */
public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ChatRoom.Event.UserLeft").append(')') }



public override fun fromJson(reader: JsonReader): UserLeft {

var user: UserInfo? = null


reader.beginObject()
while (reader.hasNext()) {
when (reader.selectName(options)) {
// selectName returns 0 for "user" and -1 for any other key, the only two outcomes with a single
// option.
0 -> user = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
reader)
-1 -> {
// Unknown name, skip it.
reader.skipName()
reader.skipValue()
}

}

}


reader.endObject()
return UserLeft(
user = user ?: throw Util.missingProperty("user", "user", reader)
)
}

public override fun toJson(writer: JsonWriter, value_: UserLeft?) {
if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
writer.beginObject()
writer.name("user")
userInfoAdapter.toJson(writer, value_.user)

writer.endObject()
}

}
