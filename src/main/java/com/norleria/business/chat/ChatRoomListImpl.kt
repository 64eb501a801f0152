/*
 * Keeps a Socket.IO connection that streams chat room lists and user counts, decoding each payload
 * with Moshi into a ChatRoomList event for the caller's callback. connect stores the callback,
 * builds the socket with identity query parameters, registers handlers and then opens it;
 * disconnect removes the handlers and closes the socket. Error events are only logged.
 */
package com.norleria.business.chat

import com.norleria.business.chat.interfaces.ChatRoomList
import com.norleria.commons.printDebug
import com.norleria.models.domain.auth.User
import com.norleria.models.enums.RoomType
import com.squareup.moshi.Moshi
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.URLEncoder

class ChatRoomListImpl: ChatRoomList, KoinComponent {
    private var socket: Socket? = null

    /**
     * Replaced on each connect call; it starts as a no-op so handlers never need a null check.
     */
    private var event: (ChatRoomList.Event) -> Unit = {}

    private val moshi: Moshi by inject()

    override fun connect(
        authToken: String,
        user: User,
        roomType: RoomType,
        event: (ChatRoomList.Event) -> Unit
    ) {
        this.event = event

        val options = IO.Options().apply {
            // Forces the WebSocket transport, skipping HTTP long-polling.
            transports = arrayOf("websocket")
            // Identity travels as query parameters; a missing profile picture set yields the
            // literal text null in propic and propic_thumb.
            query = "authorization=${encode(authToken)}&username=${encode(user.userName)}" +
                    "&id=${encode(user.id)}&propic=${encode(user.profilePictures?.picture300)}" +
                    "&propic_thumb=${encode(user.profilePictures?.picture30)}&roomType=${roomType.type}&version=2&os=Android"
        }
        socket = IO.socket("$overrideUrl/", options)

        // Handlers are registered before connect so no early event is missed.
        subscribe()

        socket?.connect()
    }

    override fun disconnect() {
        unsubscribe()

        socket?.disconnect()
    }


    private fun subscribe() {
        socket?.apply {
            on("rooms", ::rooms)

            on("V2/usercount", ::userCount)

            on("error", ::error)

            on(Socket.EVENT_CONNECT_ERROR, ::socketError)
            on("error", ::socketError)
            on("connect_timeout", ::timeoutError)
        }
    }

    private fun unsubscribe() {
        socket?.apply {
            off("rooms")

            off("V2/usercount")

            off("error")

            off(Socket.EVENT_CONNECT_ERROR)
            off("error")
            off("connect_timeout")
        }
    }



    private fun rooms(vararg args: Any) {
        parse<ChatRoomList.Event.Rooms>(moshi, *args)?.let(event)
    }

    private fun userCount(vararg args: Any) {
        parse<ChatRoomList.Event.UsersCount>(moshi, *args)?.let(event)
    }

    private fun error(vararg args: Any) {
        printDebug(args.joinToString())
    }

    private fun socketError(vararg args: Any) {
        printDebug(args.joinToString())
    }

    private fun encode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    private fun timeoutError(vararg args: Any) {
        printDebug(args.joinToString())
    }

    private inline fun <reified T : ChatRoomList.Event> parse(moshi: Moshi, vararg args: Any): T? {
        printDebug(args.joinToString())
        // Assumes the first argument is a JSONObject; its text is decoded into T, and a null
        // result means the caller emits nothing.
        return moshi.adapter(T::class.java).fromJson((args[0] as JSONObject).toString())
    }

    companion object {
        var overrideUrl = "https://chat.service.example"
    }
}
