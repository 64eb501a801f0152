/*
 * Drives a single chat room screen: it connects to a ChatRoom with the stored auth token, turns
 * the room's events into callbacks that the screen assigns to the public function properties, and
 * keeps the composer's state in replyBarState. Outgoing text, image and sticker messages are built
 * from the reply bar, sent through the chat room, cached and echoed to the screen at once. Typing,
 * join and leave events briefly replace the online-user line, and a timer later puts it back. Mute
 * events switch the reply bar to a silenced state and schedule the unmute; the repositories are
 * told about bans and mutes.
 */
package com.norleria.business.logic.community

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.R
import com.norleria.business.actions.community.ChatActions
import com.norleria.business.chat.interfaces.ChatRoom
import com.norleria.business.id
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.commons.imageToBase64
import com.norleria.commons.printDebug
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.localDateTime
import com.norleria.data.StickersRepository
import com.norleria.data.UserRepository
import com.norleria.data.VersioningRepository
import com.norleria.imamma.community.REMAINING_CHAR_COUNT_TO_SHOW_COUNT
import com.norleria.imamma.community.models.characterCount
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.chat.UserInfo
import com.norleria.models.domain.community.Sticker
import com.norleria.models.enums.ChatInfoType
import com.norleria.models.enums.MessageType
import com.norleria.models.interfaces.ISticker
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Lifecycle order matters: firstInit fills the info line, resumed connects once a user exists,
 * paused stops the timer and sticker updates, and onCleared disconnects.
 */
class ChatViewModel : AbsViewModel<ChatScreen>(), ChatActions {
    var page = 1
    var roomId: String = ""
    var imageBase64: String? = null
    /**
     * Holds the room's message list: the initial batch from the connection event plus messages
     * sent locally; incoming new messages only go to the screen callbacks.
     */
    var unreadMessages: List<Int> = mutableListOf()

    /**
     * Every assignment, including the ones made on connection, is pushed straight to
     * roomNameChanged.
     */
    var roomName: String = ""
        set(value) {
            field = value
            roomNameChanged(value)
        }
    var roomImage: String = ""
        set(value) {
            field = value
            roomImageChanged(value)
        }

    /**
     * The screen observes this; while it is Silenced, every editing method below returns the state
     * unchanged.
     */
    val replyBarState = MutableStateFlow<ChatReplyBar>(defaultChatReplyBar())

    private val messagesCache = mutableListOf<Message>()

    /**
     * Paging cursor: its chatId is the key loadPage asks older messages before; null means no page
     * can be requested.
     */
    private var oldestMessage: Message? = null
    private var currentReply: Message? = null
    private var connected = false

    private var userInfo: UserInfo? = null
    private var infoRestoreTimer: Timer? = null
    private var userCount: Int = 0
    /**
     * LinkedHashSet keeps the order in which users started typing and ignores repeated typing
     * events for the same name.
     */
    private val typingUsers: MutableSet<String> = LinkedHashSet()
    private val onlineUsers: MutableSet<String> = LinkedHashSet()
    private var typingJob: Job? = null
    private var unmuteJob: Job? = null

    /**
     * Callbacks the screen replaces; the defaults do nothing, so events arriving before assignment
     * are dropped.
     */
    var initialMessages: (List<Message>) -> Unit = { }
    var previousMessages: (List<Message>) -> Unit = { }
    var message: (Message) -> Unit = {}
    var messageAddedAction: (Message) -> Unit = {}
    var newMessageAction: (Message) -> Unit = {}
    var bannedAction: (String) -> Unit = { }
    var showMutedDialog: (String) -> Unit = { }
    var messageReportedAction: () -> Unit = { }
    var roomImageChanged: (String) -> Unit = { }
    var roomNameChanged: (String) -> Unit = { }
    var userInfoChanged: (UserInfo) -> Unit = { }
    var chatInfoChanged: (Pair<ChatInfoType, String>) -> Unit = { }
    var showRulesAction: () -> Unit = { }
    var stickersChanged: (List<ISticker>) -> Unit = { }

    private val appInteractorManager: AppInteractorManager by inject()
    private val userRepository: UserRepository by inject()
    private val stickersRepository: StickersRepository by inject()
    private val versioningRepository: VersioningRepository by inject()
    private val chatRoom: ChatRoom by inject()
    private val preferences: Preferences by inject()
    private val resources: Resources by inject()

    internal val _genderState = MutableStateFlow(GenderType.Female)
    val genderState: StateFlow<GenderType> = _genderState
    val user get() = userRepository.user

    init {
        // Mirrors the gender from the app-wide state into genderState for as long as the view
        // model's scope lives.
        viewModelScope.launch {
            appInteractorManager.stateFlow.collect { state ->
                _genderState.value = state.userGender
            }
        }
    }

    private val authToken: String
        get() = preferences.get("im_prefs_auth_token", "")

    private val text: String
        get() = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> state.text
            is ChatReplyBar.Silenced -> ""
        }

    /**
     * Only an Enabled bar with a UriImage attachment gives a Uri; None and Silenced both yield
     * null.
     */
    private val image: Uri?
        get() = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> when (val attachment = state.attachment) {
                is Attachment.UriImage -> attachment.uri
                Attachment.None -> null
            }
            is ChatReplyBar.Silenced -> null
        }

    override fun firstInit() {
        super.firstInit()
        restoreChatInfo()
        // The repository calls back into the screen whenever the sticker set changes; paused
        // replaces this with a no-op.
        stickersRepository.stickersChanged = { stickersChanged(it) }
    }

    override fun resumed() {
        super.resumed()
        versioningRepository.checkStickersVersion()
        runInfoRestoreTimer()
        if (preferences.get("im_prefs_chat_rules_shown", false)) {
            showRulesAction()
        }
        stickersChanged(stickersRepository.stickers)
        stickersRepository.stickersChanged = { stickersChanged(it) }
        // Connects only once per view model; the room id and starting user count come from the
        // screen arguments, and back() is called when they are missing.
        if (!connected) {
            when (val screen = arguments) {
                null -> back()
                else -> {
                    roomId = screen.chat.chatId
                    userCount = screen.chat.onlineUsers
                }
            }
            // Does nothing when the repository has no user.
            safeConnect()
        }
    }

    override fun paused() {
        super.paused()
        infoRestoreTimer?.cancel()
        stickersRepository.stickersChanged = { }
    }

    override fun onCleared() {
        super.onCleared()
        // Cleared before disconnecting so the flag no longer reads as connected once the room is
        // closed.
        connected = false
        chatRoom.disconnect()
    }

    override fun photoSelected(uri: Uri?) {
        setImage(uri)
    }

    /**
     * Returns false when the connection has not yet supplied userInfo or a text message is blank.
     * The type is Image only after the background encoding has stored imageBase64. The message is
     * built and sent before clear() runs, because clear() resets the text, image, reply and
     * imageBase64 that the message and send call still need.
     */
    override fun sendMessage(): Boolean {
        val current = userInfo ?: return false
        val messageType = if (imageBase64.isNullOrBlank()) MessageType.Text else MessageType.Image


        if (messageType == MessageType.Text && text.isBlank()) { return false }
        val author = createAuthor(current)
        val messageToSend = createNormalMessage(author, messageType)
        send(author, messageToSend, currentReply, imageBase64)
        clear()
        messagesCache.add(messageToSend)
        message(messageToSend)
        return true
    }

    /**
     * Stickers are sent without a reply or image argument and leave the reply bar as it is.
     */
    override fun sendSticker(sticker: Sticker) {
        val current = userInfo ?: return
        val body = sticker.fullName
        val author = createAuthor(current)
        val messageToSend = createStickerMessage(author, body)
        send(author, messageToSend)
        messagesCache.add(messageToSend)
        message(messageToSend)
    }

    /**
     * The reply is delivered later as a PreviousMessages event and handled by addPreviousMessages.
     */
    override fun loadPage() {
        val id = oldestMessage?.chatId ?: return
        chatRoom.previousMessages(roomId, id)
    }

    override fun openPhoto(imageUrl: String, itemRect: Rect) {
        val item = PhotoData.Url(imageUrl)
        val screen = PhotoScreen(0, listOf(item))
        navigate(screen)
    }

    override fun openPhoto(imageUri: Uri, itemRect: Rect) {
        val item = PhotoData.Uri(imageUri)
        val screen = PhotoScreen(0, listOf(item))
        navigate(screen)
    }

    override fun close() {
        back()
    }

    override fun reportMessage(message: Message) {
        chatRoom.report(message.chatId)
    }

    override fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        launchIntent(intent)
    }

    override fun typing() {
        chatRoom.typing()
    }

    override fun stopTyping() {
        chatRoom.notTyping()
    }

    /**
     * Accepts a Uri, raw image bytes decoded into a bitmap, or a URL string; any other type leaves
     * the screen where it is.
     */
    fun showPhoto(image: Any?) {
        val screen = when(image) {
            is Uri -> {
                val item = PhotoData.Uri(image)
                PhotoScreen(0, listOf(item))
            }
            is ByteArray -> {
                val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                val item = PhotoData.Bitmap(bitmap)
                PhotoScreen(0, listOf(item))
            }
            is String -> {
                val item = PhotoData.Url(image)
                PhotoScreen(0, listOf(item))
            }
            else -> return
        }
        navigate(screen)
    }

    private fun safeConnect() = user?.let { connect(it) }

    private fun connect(user: User) {
        // All room events arrive through this one handler, which routes each event type to the
        // matching private method or callback.
        chatRoom.connect(authToken, user, roomId) { event ->
            when (event) {
                is ChatRoom.Event.Connection -> {
                    connected = true
                    // The cache is replaced, not appended to, so reconnecting does not duplicate
                    // messages; the first cached message becomes the paging cursor.
                    messagesCache.clear()
                    messagesCache.addAll(event.messages)
                    initialMessages(messagesCache)
                    oldestMessage = messagesCache.firstOrNull()
                    userCount = event.usersCount
                    userInfo = event.user
                    userInfoChanged(event.user)
                    // Restores a mute that is still running when the room is joined.
                    updateUserSilence(user, event.user)
                    roomName = event.roomName
                    roomImage = event.image
                }
                is ChatRoom.Event.Disconnected -> {
                    back()
                }
                is ChatRoom.Event.AdMessage -> { }
                is ChatRoom.Event.Banned -> {
                    banned(event.reason ?: "")
                }
                is ChatRoom.Event.Error -> {
                    // Server errors are only reported to Crashlytics with their message and code;
                    // the screen stays open.
                    FirebaseCrashlytics
                        .getInstance()
                        .recordException(
                            Throwable("Message: ${event.message}, Code: ${event.code}")
                        )
                }
                is ChatRoom.Event.InstitutionalMessage -> {
                    institutionalMessage(event.message)
                }
                is ChatRoom.Event.Muted -> {
                    muted(event.reason ?: "", event.until)
                }
                is ChatRoom.Event.NewMessage -> {
                    newMessage(event.message)
                }
                is ChatRoom.Event.PreviousMessages -> {
                    addPreviousMessages(event.messages)
                }
                is ChatRoom.Event.ReportMessage -> {
                    messageReportedAction()
                }
                is ChatRoom.Event.UserIsTyping -> {
                    viewModelScope.launch { addTypingUser(event.user) }
                }
                is ChatRoom.Event.UserJoined -> {
                    userJoined(event.user.userName)
                }
                is ChatRoom.Event.UserLeft -> {
                    userLeft(event.user.userName)
                }
                is ChatRoom.Event.Unmuted -> {
                    unmuted()
                }
                is ChatRoom.Event.UserNotTyping -> {
                    viewModelScope.launch { removeTypingUser(event.user) }
                }
                is ChatRoom.Event.MessageAdded -> {
                    messageAdded(event.message)
                }
            }
        }
    }

    /**
     * The chat server's muteUntil wins over the user's stored silencedUntil; with neither set
     * nothing happens. The mute is applied only while time is left, e.g. an end 30 seconds ahead
     * mutes, one 5 seconds past is ignored.
     */
    private fun updateUserSilence(user: User, chatUserInfo: UserInfo?) {
        val flagUntil = chatUserInfo?.muteUntil ?: user.flags?.silencedUntil ?: return
        val muted = mutedSecondsRemaining(flagUntil) > 0
        if (muted) {
            val chatReason = chatUserInfo?.muteReason ?: ""
            muted(chatReason, flagUntil)
        }
    }

    private fun send(
        author: UserInfo,
        message: Message,
        reply: Message? = null,
        imageBase64: String? = null
    ) {
        // tempId must be non-null here, or !! throws; both message builders set it with id().
        chatRoom.message(
            authToken,
            author.chatId,
            message.type,
            message.body,
            message.sendDateMillis,
            message.tempId!!,
            imageBase64,
            reply
        )
    }

    /**
     * Resets the composer after a send; cancelQuote already clears currentReply, the last line
     * repeats it.
     */
    private fun clear() {
        setText("")
        setImage(null)
        cancelQuote()
        imageBase64 = null
        currentReply = null
    }

    /**
     * A non-empty typing set takes priority over the online count.
     */
    private fun restoreChatInfo() {
        if (typingUsers.isEmpty()) processOnlineUsers()
        else processTypingUsers()
    }

    private fun userJoined(user: String) {
        printDebug("User joined $user")
        onlineUsers.add(user)
        // The count changes before the info line is shown; the restore timer brings back the
        // online line two seconds later.
        ++userCount
        val joined = resources.getString(R.string.im_chat_user_joined, user)
        chatInfoChanged(ChatInfoType.UserJoined to joined)
        runInfoRestoreTimer()
    }

    private fun userLeft(user: String) {
        printDebug("User left $user")
        onlineUsers.remove(user)
        --userCount
        // Clamped so extra leave events cannot take the count below zero.
        if (userCount < 0) userCount = 0
        val left = resources.getString(R.string.im_chat_user_left, user)
        chatInfoChanged(ChatInfoType.UserLeft to left)
        runInfoRestoreTimer()
    }

    private fun messageAdded(message: Message) {
        printDebug("Message added $message")
        messageAddedAction(message)
    }

    private fun newMessage(message: Message) {
        printDebug("New message $message")
        newMessageAction(message)
    }

    private fun addTypingUser(user: String) {
        printDebug("User typing $user")
        typingUsers.add(user)
        processTypingUsers()
    }

    private fun removeTypingUser(user: String) {
        printDebug("User not typing $user")
        typingUsers.remove(user)
        processTypingUsers()
    }

    private fun addPreviousMessages(messages: List<Message>) {
        // The batch is reversed, so its last element becomes the new oldest message and the paging
        // cursor; an empty batch keeps the old cursor.
        val invertedOrder = messages.asReversed()
        invertedOrder.firstOrNull()?.let {
            oldestMessage = it
        }
        previousMessages(invertedOrder)
    }

    private fun banned(reason: String) {
        printDebug("Banned $reason")
        viewModelScope.launch { userRepository.banned() }
        bannedAction(reason)
    }

    /**
     * Stores the mute, silences the reply bar and shows the dialog, then replaces any earlier
     * unmute job with one that waits the remaining time, e.g. 90 seconds becomes a delay of 90000
     * ms. A time already past gives a non-positive delay, so unmuted runs at once.
     */
    private fun muted(reason: String, untilDateTimeSeconds: Long) {
        printDebug("Muted $reason")
        viewModelScope.launch { userRepository.muted(untilDateTimeSeconds) }
        setSilenced(untilDateTimeSeconds)
        showMutedDialog(reason)
        unmuteJob?.cancel()
        unmuteJob = viewModelScope.launch {
            delay(mutedSecondsRemaining(untilDateTimeSeconds) * 1000)
            unmuted()
        }
    }

    private fun unmuted() {
        printDebug("Unmuted")
        viewModelScope.launch { userRepository.unmuted() }
        // setSilenced brings back a fresh default bar whenever the remaining time is not positive.
        setSilenced(0)
        showMutedDialog("")
    }

    private fun institutionalMessage(message: Message) {
        printDebug("Institutional message $message")
        newMessageAction(message)
    }

    /**
     * With more than two typists it shows the first name and how many others, e.g. four typists
     * give the first name and 3. With two it shows both in the order they started, with one just
     * that name. With none it calls restoreChatInfo, which then sees an empty set and shows the
     * online count, so the two calls cannot loop.
     */
    private fun processTypingUsers() {
        when {
            typingUsers.size > 2 -> typingUsers.firstOrNull()?.let {
                val leftPeople = typingUsers.size - 1
                val usersInfo = resources
                    .getString(R.string.im_chat_two_or_more_users_typing, it, leftPeople)
                chatInfoChanged(ChatInfoType.Typing to usersInfo)
            }
            typingUsers.size == 2 -> typingUsers.let {
                val users = it.iterator()
                val first = users.next()
                val second = users.next()
                val usersInfo = resources.getString(R.string.im_chat_two_users_typing, first, second)
                chatInfoChanged(ChatInfoType.Typing to usersInfo)
            }
            typingUsers.size == 1 -> typingUsers.firstOrNull()?.let {
                val usersInfo = resources.getString(R.string.im_chat_user_typing, it)
                chatInfoChanged(ChatInfoType.Typing to usersInfo)
            }
            else -> restoreChatInfo()
        }
    }

    private fun processOnlineUsers() {
        // The string gets userCount plus one, e.g. 4 when userCount is 3.
        val usersInfo = resources.getString(R.string.im_chat_online_users, userCount + 1)
        chatInfoChanged(ChatInfoType.NoAction to usersInfo)
    }

    /**
     * A new join, leave or resume restarts the two-second wait; the task runs on the timer's own
     * thread and hands the restore to the view model's scope, so chatInfoChanged runs on the main
     * thread.
     */
    private fun runInfoRestoreTimer() {
        infoRestoreTimer?.cancel()
        // Runs once: the task cancels itself after restoring the chat info
        infoRestoreTimer = timer("restoreChatInfo", false, 2000, 2000) {
            viewModelScope.launch { restoreChatInfo() }
            cancel()
        }
    }

    /**
     * The author copies only the ids and picture URLs; the name is blank, the colour is fixed
     * white and the other fields are zero, false or null.
     */
    private fun createAuthor(baseUserInfo: UserInfo): UserInfo {
        return UserInfo(
            baseUserInfo.chatId,
            baseUserInfo.serverId,
            "",
            "#FFFFFF",
            baseUserInfo.profilePictureUrl,
            baseUserInfo.profilePictureThumbUrl,
            0,
            false,
            null,
            null,
            false
        )
    }

    /**
     * Text, the image Uri and the quoted reply are read from the current state at build time, and
     * the send time is the device clock in milliseconds.
     */
    private fun createNormalMessage(author: UserInfo, type: MessageType): Message {
        return Message(
            "",
            author,
            text,
            id(),
            type,
            System.currentTimeMillis(),
            0L,
            currentReply,
            null,
            null,
            null,
            image
        )
    }

    private fun createStickerMessage(author: UserInfo, stickerName: String): Message {
        return Message(
            "",
            author,
            stickerName,
            id(),
            MessageType.Sticker,
            System.currentTimeMillis(),
            0L,
            currentReply,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Ignored while silenced.
     */
    fun setStickers(active: Boolean) {
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> state.copy(stickerButtonActive = active)
            is ChatReplyBar.Silenced -> state
        }
        replyBarState.value = newValue
    }

    /**
     * Messages without an author cannot be quoted. currentReply is stored even when the bar is
     * silenced, while the visible quote only changes on an Enabled bar.
     */
    fun setQuotedMessage(currentReply: Message) {
        val author = currentReply.author ?: return
        this.currentReply = currentReply
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> {
                val quotedMessage = QuotedMessage(
                    avatarUrl = author.profilePictureThumbUrl ?: "",
                    username = author.userName,
                    body = currentReply.body,
                    attachmentUrl = currentReply.imageThumbUrl ?: "",
                    userColorHex = author.colorHex,
                )
                state.copy(quotedMessage = quotedMessage)
            }
            is ChatReplyBar.Silenced -> state
        }
        replyBarState.value = newValue
    }

    fun cancelQuote() {
        currentReply = null
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> state.copy(quotedMessage = null)
            is ChatReplyBar.Silenced -> state
        }
        replyBarState.value = newValue
    }

    fun setText(text: String) {
        // Sending is allowed only for non-blank text of at most 500 characters; the counter is
        // kept only when characterCount reports 50 or fewer remaining, and the sticker button
        // shows only for empty text.
        val textCounts = characterCount(text, 500)
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> state.copy(
                text = text,
                sendButtonEnabled = text.isNotBlank() && text.length <= 500,
                characterCount = textCounts.takeIf { it.remainingCharacters <= REMAINING_CHAR_COUNT_TO_SHOW_COUNT },
                stickerButtonVisible = text.isEmpty()
            )
            is ChatReplyBar.Silenced -> state
        }
        replyBarState.value = newValue
        // Debounce: every change cancels the previous job, so typing is sent 500 ms after the last
        // change and stopTyping 2000 ms after that; edits less than 500 ms apart send nothing.
        typingJob?.cancel()
        typingJob = viewModelScope.launch {
            delay(500)
            typing()
            delay(2000)
            stopTyping()
        }
    }

    private fun setImage(image: Uri?) {
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> {
                // Removing the image clears imageBase64 at once, while a new image is shown
                // straight away and encoded in the background.
                val attachment = if (image == null) {
                    imageBase64 = null
                    Attachment.None
                } else {
                    generateImageBase64(image)
                    Attachment.UriImage(image)
                }
                state.copy(attachment = attachment)
            }
            is ChatReplyBar.Silenced -> state
        }
        replyBarState.value = newValue
    }

    /**
     * Four cases: an Enabled bar with time left becomes Silenced, an Enabled bar with none stays,
     * a Silenced bar with time left gets the new end, and a Silenced bar with none becomes a fresh
     * default bar, so any earlier draft is gone.
     */
    private fun setSilenced(until: Long) {
        val untilDateTime = until.localDateTime()
        val secondsRemaining = mutedSecondsRemaining(until)
        val newValue = when (val state = replyBarState.value) {
            is ChatReplyBar.Enabled -> {
                if (secondsRemaining > 0) ChatReplyBar.Silenced(untilDateTime)
                else state
            }
            is ChatReplyBar.Silenced -> {
                if (secondsRemaining > 0) state.copy(untilDate = untilDateTime)
                else defaultChatReplyBar()
            }
        }
        replyBarState.value = newValue
    }

    /**
     * Both times are turned into instants in the system time zone; the result is in whole seconds
     * and is negative once the end has passed.
     */
    private fun mutedSecondsRemaining(until: Long): Long {
        val current = currentLocalDateTime().toInstant(TimeZone.currentSystemDefault())
        val untilInstant = until.localDateTime().toInstant(TimeZone.currentSystemDefault())
        return (untilInstant - current).inWholeSeconds
    }

    /**
     * Runs in the view model's scope and writes imageBase64 when done; a SQLiteException from the
     * content resolver stores null instead, and the context comes from the Koin container.
     */
    private fun generateImageBase64(uri: Uri): Job = viewModelScope.launch {
        val base64 = try {
            val resolver = get<Context>().contentResolver
            imageToBase64(resolver, uri)
        } catch (_: SQLiteException) {
            null
        }
        imageBase64 = base64
    }

    /**
     * The starting composer: empty text, no attachment or quote, send disabled, stickers closed
     * and the sticker button shown.
     */
    private fun defaultChatReplyBar() = ChatReplyBar.Enabled(
        attachment = Attachment.None,
        text = "",
        sendButtonEnabled = false,
        stickerButtonActive = false,
        stickerButtonVisible = true,
        characterCount = null,
        quotedMessage = null,
    )
}
