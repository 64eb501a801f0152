/*
 * Renders an in-memory list of chat messages as one of three row layouts: the current user's own
 * messages, other users' messages, and institutional messages. getItemViewType picks code 0, 1 or
 * 2, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the message to
 * that holder's bind. Each bind first hides every optional block, then shows only the blocks the
 * message type needs, using the shared private helpers at the bottom. The list changes only
 * through init, addMessage, replaceMessage and addPreviousMessages, and each of these sends the
 * matching RecyclerView notification. Reply, report, URL and reply-preview taps go out through the
 * reply lambda, ChatActions and goToPosition.
 */
package com.norleria.ui.community.adapters

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.norleria.business.actions.community.ChatActions
import com.norleria.commons.getActivity
import com.norleria.commons.rect
import com.norleria.commons.toLocalDateTime
import com.norleria.commons.utils.Either
import com.norleria.data.StickersRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.chat.UserInfo
import com.norleria.models.enums.MessageType
import com.norleria.models.enums.MessageType.Image
import com.norleria.models.enums.MessageType.Institutional
import com.norleria.models.enums.MessageType.Sticker
import com.norleria.models.enums.MessageType.Text
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemChatMessageOfficialV2Binding
import com.norleria.ui.databinding.ItemChatMessageOtherV2Binding
import com.norleria.ui.databinding.ItemChatMessageV2Binding
import com.norleria.ui.databinding.LayoutChatReplyOtherV2Binding
import com.norleria.ui.utils.ImDialogs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter
import androidx.recyclerview.widget.RecyclerView

/**
 * userId is compared with each author's serverId to tell own messages from others'. The reply
 * lambda is called when the user picks reply in the long-press dialog on another user's message.
 */
class ChatAdapter(
    private val userId: Long,
    val actions: ChatActions,
    val reply: (Message) -> Unit
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>(), KoinComponent {

    /**
     * Display order: addPreviousMessages prepends older pages and addMessage appends at the end,
     * so index 0 is the top of the list. Every change to this list must be followed by a notify
     * call, or RecyclerView's view of the data goes stale.
     */
    private val messages = mutableListOf<Message>()

    /**
     * Koin resolves these lazily, on first access, not when the adapter is constructed.
     */
    private val resources: Resources by inject()
    private val appInteractorMananer: AppInteractorManager by inject()
    private val stickersRepository: StickersRepository by inject()

    /**
     * The owner assigns this callback. setReply calls it with the index of a replied-to message
     * when its preview is tapped. The default does nothing.
     */
    var goToPosition: (position: Int) -> Unit = {}

    /**
     * bind takes a nullable message because onBindViewHolder uses getOrNull. Every subclass
     * returns early on null and leaves the recycled row as it was.
     */
    abstract inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(message: Message?)
    }

    /**
     * viewType codes come from getItemViewType: 0 for own messages, 1 for others, and any other
     * value for institutional messages.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder = when (viewType) {
        0 -> MyMessageViewHolder(ItemChatMessageV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> OtherMessageViewHolder(ItemChatMessageOtherV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> InstitutionalMessageViewHolder(
            ItemChatMessageOfficialV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // An out-of-range position yields null instead of throwing, so the holder simply skips
        // binding.
        holder.bind(messages.getOrNull(position))
    }

    /**
     * The order of the checks matters. Authorship is tested first, so with userId 42 a message
     * whose author.serverId is 42 gets 0 even if its type is Institutional. A null author never
     * matches and falls through to the type check.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when {
            message.author?.serverId == userId -> 0
            message.type == MessageType.Institutional -> 2
            else -> 1
        }
    }

    /**
     * The id is the hash of chatId, so two different chatIds with colliding hashes report the same
     * id.
     */
    override fun getItemId(position: Int): Long {
        return messages[position].chatId.hashCode().toLong()
    }

    /**
     * Loads a full list and reports it as inserted from index 0. The returned last index is -1 for
     * an empty list; the caller can use it to scroll to the newest message.
     */
    fun init(list: List<Message>): Int {
        messages.clear()
        messages.addAll(list)
        notifyItemRangeInserted(0, messages.size)
        return messages.lastIndex
    }

    /**
     * If the insert notification throws, the exception is only printed. The message stays in the
     * list and its index is still returned.
     */
    fun addMessage(message: Message): Int {
        messages.add(message)
        try {
            notifyItemInserted(messages.lastIndex)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return messages.lastIndex
    }

    /**
     * Swaps a locally created message for the one whose tempId has equal content. A null incoming
     * tempId is compared against "", and entries whose own tempId is null never match. With no
     * match nothing changes. The return value is always the last index, not the replaced position.
     */
    fun replaceMessage(message: Message): Int {
        val messagePosition = messages.indexOfFirst { chatMessage -> chatMessage.tempId?.contentEquals(message.tempId ?: "") == true }
        if (messagePosition != -1) {
            messages[messagePosition] = message
            notifyItemChanged(messagePosition)
        }
        return messages.lastIndex
    }

    /**
     * The parameter shadows the field, hence this.messages. Existing rows shift down by
     * messages.size, which the range-insert notification at 0 tells RecyclerView.
     */
    fun addPreviousMessages(messages: List<Message>) {
        this.messages.addAll(0, messages)
        notifyItemRangeInserted(0, messages.size)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getMessage(position: Int): Message = messages[position]

    /**
     * Own messages get no long-press listener; only other users' rows open the reply and report
     * dialog.
     */
    inner class MyMessageViewHolder(private val itemBinding: ItemChatMessageV2Binding) :
        ChatViewHolder(itemBinding.root) {

        override fun bind(message: Message?) {
            if (message == null) return
            // A message without an author is not bound, so the row keeps whatever the recycled
            // view last showed.
            val author = message.author ?: return

            itemBinding.run {
                val iChatReply = iChatReply
                val iChatImage = iChatImage
                val iChatSticker = iChatSticker
                val tvChatBody = tvChatBody
                // Holders are recycled, so the reply, image, sticker and body blocks are all
                // hidden first; the branches below show only what applies.
                resetContent(iChatReply.root, iChatImage.root, iChatSticker.root, tvChatBody)
                // For own messages the avatar gender comes from the current app state, while
                // OtherMessageViewHolder always passes Female.
                setAvatar(ivChatAvatar,
                    author.profilePictureUrl,
                    author.colorHex,
                    appInteractorMananer.stateFlow.value.userGender
                )
                setSendTime(iChatUsernameText.tvChatSendTime, message.sendDateMillis)
                iChatUsernameText.tvChatNickname.setText(R.string.im_chat_my_username)

                val messageReply = message.parent
                val replyAuthor = messageReply?.author
                // Plain text with no reply uses minWidth 0 and wraps its content. Any other case
                // sets 100_000 px, so the body stretches to the widest the layout allows.
                if (messageReply == null || replyAuthor == null) {
                    if (message.type == Text) {
                        tvChatBody.minWidth = 0
                    } else {
                        tvChatBody.minWidth = 100_000
                    }
                } else {
                    tvChatBody.minWidth = 100_000
                }
                if (messageReply != null && replyAuthor != null) {
                    setReply(iChatReply, messageReply, replyAuthor)
                }

                // The status icon is always shown for own messages. An addedDateMillis of 0 gets
                // the pending drawable, and any other value gets the pink circle check.
                iChatUsernameText.ivPendingIcon.visibility = View.VISIBLE
                if (message.addedDateMillis == 0L) {
                    // The drawable is loaded on the UI thread only while the activity is alive. If
                    // no activity is found or it is finishing, the icon keeps its previous image.
                    getActivity(iChatUsernameText.ivPendingIcon.context)?.run {
                        if (!isFinishing && !isDestroyed) {
                            runOnUiThread(MyMessagePendingIconLoader(iChatUsernameText.ivPendingIcon, R.drawable.ic_pending_message))
                        }
                    }
                } else {
                    getActivity(iChatUsernameText.ivPendingIcon.context)?.run {
                        if (!isFinishing && !isDestroyed) {
                            runOnUiThread(MyMessageSentIconLoader(iChatUsernameText.ivPendingIcon, R.drawable.ic_circle_check_pink))
                        }
                    }
                }
                when (message.type) {
                    Text -> {
                        tvChatBody.visibility = View.VISIBLE
                        setBody(tvChatBody, tvChatBody, message.body)
                    }
                    Image -> {
                        iChatImage.root.visibility = View.VISIBLE
                        // A non-null imageUrl selects the remote thumbnail (Left); otherwise the
                        // local tempImageUri (Right) is used. Whichever branch is taken requires
                        // that field to be non-null or the `!!` throws.
                        val either = if (message.imageUrl != null) {
                            Either.Left(message.imageThumbUrl!!)
                        } else {
                            Either.Right(message.tempImageUri!!)
                        }
                        setImage(iChatImage.root,
                            iChatImage.ivChatImage,
                            either)
                        // An image can carry a caption; setBody hides the body again when the
                        // caption is blank.
                        setBody(tvChatBody, tvChatBody, message.body)
                    }
                    Sticker -> {
                        iChatSticker.root.visibility = View.VISIBLE
                        setSticker(iChatSticker.ivChatSticker,
                            message.body)
                    }
                    else -> {}
                }
            }
        }
    }

    inner class OtherMessageViewHolder(private val itemBinding: ItemChatMessageOtherV2Binding) :
        ChatViewHolder(itemBinding.root) {

        override fun bind(message: Message?) {
            if (message == null) return
            val author = message.author ?: return

            // The listener is set on every bind so it captures the current message. Reply goes to
            // the adapter's reply lambda and report to actions.reportMessage. Returning true
            // consumes the long press.
            itemBinding.root.setOnLongClickListener {
                ImDialogs.chatMessageActions(it.context,
                    message,
                    { reply(it) },
                    { actions.reportMessage(it) }
                )
                true
            }

            itemBinding.run {
                val iChatReply = iChatReply
                val iChatImage = iChatImage
                val iChatSticker = iChatSticker
                val tvChatBody = itemBinding.tvChatBody
                resetContent(iChatReply.root, iChatImage.root, iChatSticker.root, tvChatBody)
                setAvatar(ivChatAvatar,
                    author.profilePictureUrl,
                    author.colorHex,
                    GenderType.Female)
                setSendTime(iChatUsernameText.tvChatSendTime, message.sendDateMillis)
                setNickname(iChatUsernameText.tvChatNickname, author.userName)
                // The delivery status icon is only meaningful for own messages, so it is hidden
                // here.
                iChatUsernameText.ivPendingIcon.visibility = View.GONE

                val messageReply = message.parent
                val replyAuthor = messageReply?.author
                if (messageReply == null || replyAuthor == null) {
                    if (message.type == Text) {
                        tvChatBody.minWidth = 0
                    } else {
                        tvChatBody.minWidth = 100_000
                    }
                } else {
                    tvChatBody.minWidth = 100_000
                }
                if (messageReply != null && replyAuthor != null) {
                    setReply(iChatReply, messageReply, replyAuthor)
                }

                when (message.type) {
                    // setBody makes the body visible itself when the text is non-blank, so no
                    // separate visibility step is needed here.
                    Text -> setBody(tvChatBody, tvChatBody, message.body)
                    Image -> {
                        iChatImage.root.visibility = View.VISIBLE
                        // Other users' images always load from imageThumbUrl, which must be
                        // non-null for Image messages.
                        setImage(iChatImage.root,
                            iChatImage.ivChatImage,
                            Either.Left(message.imageThumbUrl!!))
                        setBody(tvChatBody, tvChatBody, message.body)
                    }
                    Sticker -> {
                        iChatSticker.root.visibility = View.VISIBLE
                        setSticker(iChatSticker.ivChatSticker, message.body)
                    }
                    else -> {}
                }
            }

        }
    }

    inner class InstitutionalMessageViewHolder(val itemBinding: ItemChatMessageOfficialV2Binding) :
        ChatViewHolder(itemBinding.root) {
        /**
         * No author is required; the nickname is a fixed string, and only the image and body
         * blocks exist in this layout.
         */
        override fun bind(message: Message?) {
            if (message == null) return

            itemBinding.run {
                val iChatImage = iChatImage
                val tvChatBody = tvChatBody
                resetContent(iChatImage.root, tvChatBody)
                setSendTime(iChatUsernameText.tvChatSendTime, message.sendDateMillis)
                setNickname(iChatUsernameText.tvChatNickname, "iMamma_Official")
                iChatUsernameText.ivPendingIcon.visibility = View.GONE

                // A non-blank thumbnail makes the body stretch to full width, the same rule the
                // other holders apply to images.
                if (message.imageThumbUrl.isNullOrBlank()) {
                    tvChatBody.minWidth = 0
                } else {
                    tvChatBody.minWidth = 100_000
                }

                if (!message.imageThumbUrl.isNullOrBlank()) {
                    iChatImage.root.visibility = View.VISIBLE
                    setImage(iChatImage.root,
                        iChatImage.ivChatImage,
                        Either.Left(message.imageThumbUrl!!))
                }
                setBody(tvChatBody, tvChatBody, message.body)

                // The body becomes tappable only when the message carries a non-blank URL, which
                // is passed to actions.openUrl.
                tvChatBody.setOnClickListener(null)
                message.url?.takeIf { it.isNotBlank() }?.also { urlStr ->
                    tvChatBody.setOnClickListener {
                        actions.openUrl(urlStr)
                    }
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden blocks take no space in the bubble.
     */
    private fun resetContent(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }

    /**
     * The picture loads on the UI thread while the activity is alive. The background colour is set
     * at once, and Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private fun setAvatar(view: ShapeableImageView,
                          pictureUrl: String?,
                          colorHex: String,
                          gender: GenderType) {
        getActivity(view.context)?.run {
            if (!isFinishing && !isDestroyed) {
                runOnUiThread(AvatarLoader(view, pictureUrl ?: "", gender))
            }
        }
        view.background = ColorDrawable(Color.parseColor(colorHex))
    }

    /**
     * The pattern is read from a string resource on every call and applied to the send time after
     * toLocalDateTime converts the millis.
     */
    private fun setSendTime(view: TextView, sendDateMillis: Long) {
        val dateStr = resources.getString(R.string.im_colon_time_format)
        val dateFormat = DateTimeFormatter.ofPattern(dateStr)
        view.text = sendDateMillis.toLocalDateTime(true).format(dateFormat)
    }

    /**
     * userName is inserted into a formatted string resource. A null name is passed through as-is
     * to the formatter.
     */
    private fun setNickname(view: TextView, userName: String?) {
        view.text = resources.getString(R.string.im_chat_username, userName)
    }

    /**
     * A null or blank body hides both views; anything else shows both. Every caller passes the
     * same TextView as root and view.
     */
    private fun setBody(root: View, view: TextView, body: String?) {
        if (!body.isNullOrBlank()) {
            root.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            view.text = body
        } else {
            view.visibility = View.GONE
            root.visibility = View.GONE
        }
    }

    /**
     * The view's rect is taken before loading. A Left value (URL string) goes to imageLeftAction
     * and a Right value (Uri) goes to imageRightAction.
     */
    private fun setImage(root: View, view: ImageView, image: Either<String, Uri>) {
        val imageRect = view.rect()
        image.either(
            SetImageStringLambda(view, root, this@ChatAdapter, imageRect),
            SetImageUriLambda(view, root, this@ChatAdapter, imageRect)
        )
    }

    /**
     * The lookup runs in a GlobalScope coroutine, and stickerSuccess is applied only when the
     * repository result is a success.
     */
    private fun setSticker(view: ImageView, stickerName: String) {
        GlobalScope.launch {
            stickersRepository.getSticker(stickerName).success(StickerCallback(view))
        }
    }

    /**
     * The username comes from the non-null author argument, while the photo and colour are read
     * from reply.author, which may be null. The body text depends on the parent's type.
     */
    private fun setReply(view: LayoutChatReplyOtherV2Binding, reply: Message, author: UserInfo) {
        view.root.visibility = View.VISIBLE
        view.tvChatReplyUsername.setReplyUsername(author.userName)
        val body = reply.body
        val tempImageUri = reply.imageThumbUrl
        val profileImage = reply.author?.profilePictureThumbUrl
        val authorColor = reply.author?.colorHex
        view.ivProfileReplyPhoto.setReplyUserImage(profileImage, authorColor)

        when (reply.type) {
            Text -> view.tvChatReplyBody.setReplyBody(body)
            Image -> {
                view.ivChatReplyImage.setReplyImage(view.ivChatReplySticker,
                    tempImageUri
                )
                // An image reply with an empty caption shows the generic photo label instead.
                view.tvChatReplyBody.setReplyBody(when {
                    body.isEmpty() -> resources.getString(R.string.im_chat_photo)
                    else -> body
                })
            }
            Sticker -> {
                view.ivChatReplyImage.setReplySticker(view.ivChatReplySticker,
                    reply.body)
                // Sticker parents always show the sticker label, since their body holds the
                // sticker name, not text.
                view.tvChatReplyBody.setReplyBody(resources.getString(R.string.im_chat_sticker))
            }
            Institutional -> view.tvChatReplyBody.setReplyBody(body)
            else -> {}
        }

        // On tap, finds the last message with the same chatId and scrolls there. If the parent is
        // not in the loaded list, indexOfLast gives -1 and nothing happens.
        view.root.setOnClickListener {
            val messagePosition = messages.indexOfLast { it.chatId.contentEquals(reply.chatId) }
            if (messagePosition >= 0) {
                goToPosition(messagePosition)
            }
        }
    }

    private fun TextView.setReplyUsername(userName: String?) {
        text = resources.getString(R.string.im_chat_reply_username, userName)
    }

    private fun TextView.setReplyBody(body: String?) {
        text = body
    }

    /**
     * The image loads only while the activity is alive, and the background colour is applied only
     * when a colour string is present.
     */
    private fun ImageView.setReplyUserImage(userImage: String?, replyUserColor: String?) {
        getActivity(context)?.run {
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    ReplyUserImageLoader(this@setReplyUserImage, userImage).run()
                }
            }
        }
        replyUserColor?.run { background = ColorDrawable(
            Color.parseColor(replyUserColor)) }
    }

    /**
     * The sticker view is hidden and the image view shown. With a null URL the image view stays
     * visible but nothing is loaded into it.
     */
    private fun ImageView.setReplyImage(stickerView: ImageView, imageUrl: String?) {
        stickerView.visibility = View.GONE
        visibility = View.VISIBLE
        imageUrl?.run {
            getActivity(context)?.run {
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        LoadImageTask(this@setReplyImage, imageUrl).run()
                    }
                }
            }
        }
    }

    /**
     * Both views are shown. The sticker is fetched asynchronously into stickerView, while this
     * view gets a white rounded-rectangle drawable on the UI thread.
     */
    private fun ImageView.setReplySticker(stickerView: ImageView, stickerName: String) {
        stickerView.visibility = View.VISIBLE
        visibility = View.VISIBLE
        GlobalScope.launch {
            stickersRepository.getSticker(stickerName).success(ReplyStickerCallback(stickerView))
        }
        getActivity(context)?.run {
            if (!isFinishing && !isDestroyed) {
                runOnUiThread {
                    ReplyStickerLoader(this@setReplySticker,
                        R.drawable.sh_solid_rounded_rectangle_white_rad6).run()
                }
            }
        }
    }
}
