/*
 * Defines the contract for a live chat room connection and the events it can report. A caller
 * passes a token, user, room id and an event callback to connect. That callback is the only path
 * by which incoming Event values reach the caller. The message, typing, notTyping, report and
 * previousMessages methods send actions into the room. Each event class that carries data uses
 * Moshi annotations, so a JSON payload maps onto it by key name.
 */
package com.norleria.business.chat.interfaces

import com.norleria.models.domain.auth.User
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.chat.UserInfo
import com.norleria.models.enums.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface ChatRoom {
    /**
     * Sealed, so a when over Event can be exhaustive; Unmuted and Disconnected carry no payload
     * and are singletons.
     */
    sealed class Event {

        /**
         * Room snapshot on joining; the JSON key "_id" fills roomId and "userInfo" fills user.
         */
        @JsonClass(generateAdapter = true)
        data class Connection(
                @Json(name = "_id") val roomId: String,
                @Json(name = "name") val roomName: String,
                @Json(name = "image") val image: String,
                @Json(name = "usersCount") val usersCount: Int,
                @Json(name = "messages") val messages: List<Message>,
                @Json(name = "userInfo") val user: UserInfo
        ) : Event()

        @JsonClass(generateAdapter = true)
        data class UserJoined(@Json(name = "user") val user: UserInfo) : Event()

        @JsonClass(generateAdapter = true)
        data class UserLeft(@Json(name = "user") val user: UserInfo) : Event()

        @JsonClass(generateAdapter = true)
        data class MessageAdded(@Json(name = "message") val message: Message) : Event()

        @JsonClass(generateAdapter = true)
        data class NewMessage(@Json(name = "message") val message: Message) : Event()

        @JsonClass(generateAdapter = true)
        data class InstitutionalMessage(@Json(name = "message") val message: Message) : Event()

        /**
         * Typing events carry the user as a plain String rather than a UserInfo object.
         */
        @JsonClass(generateAdapter = true)
        data class UserIsTyping(@Json(name = "user") val user: String) : Event()

        @JsonClass(generateAdapter = true)
        data class UserNotTyping(@Json(name = "user") val user: String) : Event()

        /**
         * Both fields are nullable, so a payload missing code or message still parses.
         */
        @JsonClass(generateAdapter = true)
        data class Error(@Json(name = "code") val code: Int?, @Json(name = "message") val message: String?) : Event()

        @JsonClass(generateAdapter = true)
        data class PreviousMessages(@Json(name = "messages") val messages: List<Message>) : Event()

        /**
         * The JSON key "message" holds an id string here, not a Message object.
         */
        @JsonClass(generateAdapter = true)
        data class ReportMessage(
                @Json(name = "message") val messageId: String
        ) : Event()

        @JsonClass(generateAdapter = true)
        data class AdMessage(
                @Json(name = "body") val body: String,
                @Json(name = "image") val imageUrl: String,
                @Json(name = "link") val linkUrl: String
        ) : Event()

        @JsonClass(generateAdapter = true)
        data class Banned(
            val reason: String?
        ) : Event()

        /**
         * until is a non-null Long with no default, so the generated adapter rejects a payload
         * that lacks it.
         */
        @JsonClass(generateAdapter = true)
        data class Muted(
            val reason: String?,
            val until: Long

        ) : Event()

        object Unmuted : Event()

        object Disconnected : Event()

    }

    val connected: Boolean


    fun connect(
            authToken: String,
            user: User,
            roomId: String,
            event: (Event) -> Unit
    )

    fun disconnect()

    /**
     * imageBase64 and parent default to null, so a plain text message needs neither.
     */
    fun message(
            authToken: String,
            authorId: String,
            type: MessageType,
            body: String,
            sendDateMillis: Long,
            tempId: String, imageBase64: String? = null,
            parent: Message? = null
    )

    fun typing()

    fun notTyping()

    fun report(messageId: String)

    fun previousMessages(roomId: String, messageId: String)
}
