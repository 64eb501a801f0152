/*
 * Opens one real-time chat room over a Socket.IO connection and turns the room's server events
 * into typed ChatRoom.Event values handed to a single callback. connect stores the callback,
 * builds the socket with the user's details in the query string, registers every listener and only
 * then opens the connection. Outgoing actions (messages, typing state, pagination, reports) are
 * emitted on the same socket and silently do nothing while it is null. Incoming handlers share one
 * pattern: take the first argument as a JSONObject, unwrap an inner "data" object if present,
 * decode it with Moshi and forward the result.
 */
package com.norleria.business.chat

import com.norleria.business.chat.interfaces.ChatRoom
import com.norleria.business.utils.json
import com.norleria.commons.printDebug
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.chat.Message
import com.norleria.models.enums.MessageType
import com.squareup.moshi.Moshi
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.net.URLEncoder

class ChatRoomImpl : ChatRoom, KoinComponent {

    companion object {
        /**
         * Shared by every instance and read only inside connect, so a change affects later
         * connections, not an open one; "/chat" is appended to it as the socket path.
         */
        var overrideUrl: String = "https://chat.example"
    }

    /**
     * Null until the first connect; every emit and listener call goes through ?. so calls made
     * before then are no-ops.
     */
    private var socket: Socket? = null
    /**
     * Starts as a no-op so it can be called without a null check; connect replaces it before any
     * listener is registered.
     */
    private var event: (ChatRoom.Event) -> Unit = {}

    private val moshi by inject<Moshi>()
    private val preferences: Preferences by inject()

    /**
     * Reports false both before the first connect and while the socket is not currently connected.
     */
    override val connected: Boolean
        get() = socket?.connected() ?: false

    override fun connect(
        authToken: String,
        user: User,
        roomId: String,
        event: (ChatRoom.Event) -> Unit
    ) {

        // Assigned before subscribe so that every handler registered below forwards to this
        // caller's callback.
        this.event = event

        //Construct socket url
        val pushToken = preferences.get("im_prefs_notifications_push_token", "")

        val options = IO.Options().apply {
            // Restricting transports to websocket skips the client's HTTP long-polling fallback.
            transports = arrayOf("websocket")
            // Values are URL-encoded, and a null profilePictures yields the text null for propic
            // and propic_thumb.
            query = "authorization=${URLEncoder.encode("$authToken", "UTF-8")}&" +
                    "id=${URLEncoder.encode("${user.id}", "UTF-8")}&" +
                    "username=${URLEncoder.encode("${user.userName}", "UTF-8")}&" +
                    "propic=${URLEncoder.encode("${user.profilePictures?.picture300}", "UTF-8")}&" +
                    "propic_thumb=${URLEncoder.encode("${user.profilePictures?.picture30}", "UTF-8")}&" +
                    "pushToken=${URLEncoder.encode("$pushToken", "UTF-8")}&" +
                    "room=${URLEncoder.encode("$roomId", "UTF-8")}&" +
                    "version=2&" +
                    "os=Android"
        }

        val uri = "$overrideUrl/chat"
        // Each connect creates a new socket object and overwrites the reference; earlier listeners
        // stay attached to the earlier object.
        socket = IO.socket(uri, options)

        // Listeners are attached before connect so events the server sends right after the
        // handshake, such as "connection", are not missed.
        subscribe()

        socket?.connect()
    }

    override fun disconnect() {
        // Handlers are removed before disconnecting, so the "disconnect" listener is already gone
        // and no Disconnected event reaches the callback for this locally started close.
        unsubscribe()
        socket?.disconnect()
    }

    override fun message(
        authToken: String,
        authorId: String,
        type: MessageType,
        body: String,
        sendDateMillis: Long,
        tempId: String,
        imageBase64: String?,
        parent: Message?
    ) {

        // Builds a nested payload: a "user" object carrying only the token and a "message" object
        // with the content fields, sent as the "usermessage" event.
        val message = json {
            "user" To json {
                "token" To authToken
            }

            "message" To json {
                "body" To body
                "author" To authorId
                // Sends the enum's wire value rather than its Kotlin name.
                "type" To type.type
                // Null when the message has no parent, so replies and top-level messages share
                // one shape.
                "parent_id" To parent?.chatId
                "date_sent" To sendDateMillis
                // tempId is sent back by the server, which lets the caller match the server's
                // answer to the local pending message.
                "temp_id" To tempId
                "base64" To imageBase64
            }
        }

        socket?.emit("usermessage", message)
    }

    override fun typing() {
        socket?.emit("typing")
    }

    override fun notTyping() {
        socket?.emit("stoptyping")
    }

    /**
     * Requests older messages before messageId; the reply arrives separately as
     * "roompagination_done" and is handled by the private previousMessages overload.
     */
    override fun previousMessages(roomId: String, messageId: String) {
        val message = json {
            "room" To roomId
            "messageId" To messageId
        }
        socket?.emit("V2/roompagination", message)
    }

    override fun report(messageId: String) {
        val message = json {
            "message" To json {
                "_id" To messageId
            }
        }
        socket?.emit("reportmessage", message)
    }

    /**
     * Must stay in step with unsubscribe: an event added here but not removed there keeps firing
     * after disconnect.
     */
    private fun subscribe() {
        socket?.on("connection") { connection(it) }
        socket?.on("V2/userjoined") { userJoined(it) }
        socket?.on("V2/userleft") { userLeft(it) }
        socket?.on("messageadded") { messageAdded(it) }
        socket?.on("V2/newmessage") { newMessage(it) }
        socket?.on("useristyping") { userIsTyping(it) }
        socket?.on("userstoptyping") { userNotTyping(it) }
        socket?.on("roompagination_done") { previousMessages(it) }
        socket?.on("reportmessage_done") { reportMessage(it) }
        socket?.on("adv_message") { adMessage(it) }
        socket?.on("user_banned") { banned(it) }
        socket?.on("chaterror") { error(it) }
        // The server's "special" event is decoded as InstitutionalMessage.
        socket?.on("special") { special(it) }
        socket?.on("user_muted") { muted(it) }
        socket?.on("user_unmuted") { unmuted(it) }
        socket?.on("disconnect") { disconnect(it) }
        // Connection errors and timeouts are only logged and never reach the callback.
        socket?.on("connect_error") { socketError(it) }
        socket?.on("error") { socketError(it) }
        socket?.on("connect_timeout") { timeoutError(it) }
    }

    private fun unsubscribe() {
        socket?.off("connection")
        socket?.off("V2/userjoined")
        socket?.off("V2/userleft")
        socket?.off("messageadded")
        socket?.off("V2/newmessage")
        socket?.off("useristyping")
        socket?.off("userstoptyping")
        socket?.off("roompagination_done")
        socket?.off("reportmessage_done")
        socket?.off("adv_message")
        socket?.off("user_banned")
        socket?.off("chaterror")
        socket?.off("special")
        socket?.off("user_muted")
        socket?.off("user_unmuted")
        socket?.off("disconnect")
        socket?.off("connect_error")
        socket?.off("error")
        socket?.off("connect_timeout")
    }

    private fun connection(args: Array<out Any>) {
        printDebug("connection")
        // Assumes the first argument is a JSONObject; an empty array or another type throws here
        // on the socket's callback. Example: {"data":{"room":"a"}} is decoded from {"room":"a"},
        // while {"room":"a"} or {"data":"x"} (not an object, so optJSONObject gives null) is
        // decoded whole.
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        // When Moshi returns null the event is dropped; parse failures from Moshi are not caught
        // here.
        moshi.adapter(ChatRoom.Event.Connection::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun userJoined(args: Array<out Any>) {
        printDebug("userJoined")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.UserJoined::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun userLeft(args: Array<out Any>) {
        printDebug("userLeft")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.UserLeft::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun messageAdded(args: Array<out Any>) {
        printDebug("messageAdded")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.MessageAdded::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun newMessage(args: Array<out Any>) {
        printDebug("newMessage")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.NewMessage::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun userIsTyping(args: Array<out Any>) {
        printDebug("userIsTyping")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.UserIsTyping::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun userNotTyping(args: Array<out Any>) {
        printDebug("userNotTyping")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.UserNotTyping::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun previousMessages(args: Array<out Any>) {
        printDebug("previousMessages")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.PreviousMessages::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun reportMessage(args: Array<out Any>) {
        printDebug("reportMessage")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.ReportMessage::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun adMessage(args: Array<out Any>) {
        printDebug("adMessage")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.AdMessage::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun banned(args: Array<out Any>) {
        printDebug("banned")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.Banned::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun error(args: Array<out Any>) {
        printDebug("error")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.Error::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun special(args: Array<out Any>) {
        printDebug("special")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        // Same unwrap-and-decode steps as the other handlers, mapped to InstitutionalMessage.
        moshi.adapter(ChatRoom.Event.InstitutionalMessage::class.java).fromJson(json.toString())?.let { event(it) }
    }

    private fun muted(args: Array<out Any>) {
        printDebug("user_muted")
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        moshi.adapter(ChatRoom.Event.Muted::class.java).fromJson(json.toString())?.let { event(it) }
    }

    /**
     * The payload is ignored; Unmuted is emitted as a fixed value with no fields.
     */
    private fun unmuted(args: Array<out Any>) {
        printDebug("user_unmuted")
        event(ChatRoom.Event.Unmuted)
    }

    /**
     * Distinct from the public disconnect() by its parameter list; fires for server-side or
     * network closes while listeners are still attached.
     */
    private fun disconnect(args: Array<out Any>) {
        printDebug("user_disconnected")
        event(ChatRoom.Event.Disconnected)
    }

    /**
     * Joins every argument into one string for the debug log, since error payloads need not be
     * JSON.
     */
    private fun socketError(args: Array<out Any>) {
        printDebug(args.joinToString())
    }

    private fun timeoutError(args: Array<out Any>) {
        printDebug(args.joinToString())
    }

    /**
     * Generic form of the unwrap-and-decode steps the handlers repeat; reified T lets
     * T::class.java pick the Moshi adapter at each call site.
     */
    @Throws(IOException::class, JSONException::class)
    private inline fun <reified T : ChatRoom.Event> parse(moshi: Moshi, args: Array<out Any>): T? {
        var json = (args[0] as JSONObject)
        if (json.optJSONObject("data") != null) {
            json = json.getJSONObject("data")
        }
        return moshi.adapter(T::class.java).fromJson(json.toString())
    }

}
