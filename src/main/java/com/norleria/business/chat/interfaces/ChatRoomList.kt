/*
 * Defines a room-list connection that pushes decoded events to a callback, either the full room
 * list or one room's user count; connect may throw URISyntaxException, and disconnect ends the
 * session.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.auth.User
import com.norleria.models.domain.chat.Room
import com.norleria.models.enums.RoomType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URISyntaxException

interface ChatRoomList {

    sealed class Event {
        @JsonClass(generateAdapter = true)
        data class Rooms(@Json(name = "data") val rooms: List<Room>) : Event()

        /**
         * The room id may be absent or null in the JSON, but usersCount must be present.
         */
        @JsonClass(generateAdapter = true)
        data class UsersCount(
            @Json(name = "room") val roomId: String?,
            @Json(name = "usersCount") val usersCount: Int
        ) : Event()
    }

    @Throws(URISyntaxException::class)
    fun connect(authToken: String, user: User, roomType: RoomType, event: (Event) -> Unit)
    fun disconnect()
}
