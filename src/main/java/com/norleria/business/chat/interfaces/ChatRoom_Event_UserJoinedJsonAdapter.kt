/*
 * Converts a ChatRoom.Event.UserJoined to and from a JSON object with one "user" key. Its nested
 * object goes through the UserInfo adapter that Moshi supplies. Reading keeps that value, skips
 * unknown keys and builds the event after the object closes. Writing emits only "user".
 */
package com.norleria.business.chat.interfaces

import com.norleria.business.chat.interfaces.ChatRoom.Event.UserJoined
import com.norleria.models.domain.chat.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoom_Event_UserJoinedJsonAdapter(moshi: Moshi): JsonAdapter<UserJoined>() { 

private val options: JsonReader.Options = JsonReader.Options.of("user")

private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter<UserInfo>(UserInfo::class.java,
emptySet(), "user")

public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("ChatRoom.Event.UserJoined").append(')') }



public override fun fromJson(reader: JsonReader): UserJoined {

var user: UserInfo? = null


reader.beginObject()
while (reader.hasNext()) {
when (reader.selectName(options)) {
// A null "user" throws at once, while an absent one is caught only after the loop by
// missingProperty.
0 -> user = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
reader)
-1 -> {
// Unknown name, skip it.
reader.skipName()
// skipValue also consumes a nested object or array whole, so unknown structured keys do not derail
// the loop.
reader.skipValue()
}

}

}


reader.endObject()
return UserJoined(
user = user ?: throw Util.missingProperty("user", "user", reader)
)
}

public override fun toJson(writer: JsonWriter, value_: UserJoined?) {
if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
writer.beginObject()
writer.name("user")
userInfoAdapter.toJson(writer, value_.user)

writer.endObject()
}

}
