/*
 * Displays a chat room as a message list with pull-to-refresh paging of older messages, a Compose
 * reply bar, a sticker panel and bottom sheets for picking or managing an image attachment.
 * onStart builds the reply bar from the view model's reply-bar and gender state flows, then sets
 * up the list, and then installs callbacks on the view model; most of those callbacks switch to
 * the UI thread before touching the adapter or the views. Scrolling and incoming messages drive a
 * floating date label and a jump-to-bottom button, which are hidden again by delayed runnables on
 * one main-thread Handler. The view model's unreadMessages collection of adapter positions is
 * filled when a new message arrives off-screen and emptied by scrolling, and it sets the counter
 * on the jump button.
 */
package com.norleria.ui.community.fragment

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.community.Attachment
import com.norleria.business.logic.community.ChatReplyBar
import com.norleria.business.logic.community.ChatViewModel
import com.norleria.business.screens.community.ChatScreen
import com.norleria.commons.dpToPx
import com.norleria.commons.dpToPxF
import com.norleria.commons.load
import com.norleria.commons.openKeyboard
import com.norleria.commons.toLocalDateTime
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.models.domain.chat.Message
import com.norleria.models.enums.ChatInfoType
import com.norleria.models.enums.MessageType
import com.norleria.models.interfaces.ISticker
import com.norleria.ui.R
import com.norleria.ui.checkSelfPermissions
import com.norleria.ui.community.EnabledReplyBar
import com.norleria.ui.community.ImageOptionsSource
import com.norleria.ui.community.ImagePickerSource
import com.norleria.ui.community.SilencedReplyBar
import com.norleria.ui.community.adapters.ChatAdapter
import com.norleria.ui.community.imageImportChooser
import com.norleria.ui.community.imageOptionsChooser
import com.norleria.ui.databinding.FragmentChatBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.infoFeedback
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.utils.ImagePicker
import com.norleria.ui.utils.animation.ReplyAnimation
import com.norleria.ui.views.pulltorefresh.ListPagerView
import com.norleria.ui.views.stickers.StickersPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that shows a chat room with its messages
 */
@ExperimentalAnimationApi
class ChatFragment : AbsFragment<ChatScreen, ChatViewModel>() {

    override val vm: ChatViewModel by viewModel()
    override val layout = R.layout.fragment_chat
    /**
     * The picker hands the chosen image to vm.photoSelected; the DELETE option further down passes
     * null to the same method to drop the attachment.
     */
    private val imagePicker = ImagePicker(this) { vm.photoSelected(it) }

    /**
     * Created only once the view model reports a non-empty sticker list; while it is null,
     * toggleStickers returns at once.
     */
    private var stickersPanel: StickersPanel? = null
    /**
     * Non-null while a mute dialog is up, so showMuteDialog never stacks a second one; the
     * dialog's dismiss listener resets it to null.
     */
    private var mutedDialog: AlertDialog? = null

    /**
     * Same single-instance guard for both bottom sheets: each is reset to null by its closed
     * action, so the next request can build a new sheet.
     */
    private var photoPickerDialog: ComposeBottomSheetDialog? = null
    private var attachmentOptionsDialog: ComposeBottomSheetDialog? = null

    internal var chatAdapter: ChatAdapter? = null

    // Touch helper currently attached to the list for swipe-to-reply
    private var replyTouchHelper: ItemTouchHelper? = null

    /**
     * Both hide runnables are posted on this one main-looper handler, so removeCallbacks followed
     * by postDelayed restarts a runnable's timer instead of queuing it twice.
     */
    private var handler = Handler(Looper.getMainLooper())

    // Hides the floating date label once scrolling stops
    private var chatDateRunnable = Runnable {
        binding?.tvChatDate?.isVisible = false
    }

    // Hides the jump-to-bottom button and its unread counter after a delay
    private var backToBottomRunnable = Runnable {
        binding?.tvChatBackToBottom?.visibility = View.INVISIBLE
        binding?.ivChatBackToBottom?.visibility = View.INVISIBLE
    }

    /**
     * Null when the base class's _binding is null or is not a FragmentChatBinding, so every
     * binding?. access below then does nothing.
     */
    internal val binding: FragmentChatBinding? get() = _binding as? FragmentChatBinding

    override fun bind(view: View): ViewBinding = FragmentChatBinding.bind(view)
    /**
     * Setup runs on every start. The view-model hooks are set by assignment, so each restart
     * replaces the previous lambdas instead of adding more.
     */
    override fun onStart() {
        super.onStart()

        toolbar = binding?.tbChat

        // Recomposes whenever replyBarState or genderState emits. Silenced shows the muted bar
        // with its end date, Enabled shows the full input bar, and any other state renders
        // nothing.
        binding?.cpvChatReply?.setContent {
            val replyBarState = vm.replyBarState.collectAsState()
            val genderState = vm.genderState.collectAsState()
            when (val state = replyBarState.value) {
                is ChatReplyBar.Silenced -> SilencedReplyBar(
                    silencedDateTime = state.untilDate
                )
                is ChatReplyBar.Enabled -> {
                    val text = state.text
                    val hint = R.string.im_chat_v2_send_hint
                    val quotedMessage = state.quotedMessage
                    val characterCount = state.characterCount
                    val gender = genderState.value

                    val stickersVisible = state.stickerButtonVisible
                    val stickersActive = state.stickerButtonActive
                    val sendButtonEnabled = state.sendButtonEnabled

                    // None becomes null, so the bar shows no preview; a UriImage passes its uri.
                    val media = when (val attachment = state.attachment) {
                        Attachment.None -> null
                        is Attachment.UriImage -> attachment.uri
                    }

                    // The trailing lambdas are, in order: send, text edits passed to vm.setText,
                    // clearing the quote with reply(null), the sticker toggle, and the attachment
                    // button, which passes on the current image data (null when there is none).
                    EnabledReplyBar(
                        Modifier,
                        media,
                        text,
                        hint,
                        sendButtonEnabled,
                        stickersActive,
                        stickersVisible,
                        quotedMessage,
                        characterCount,
                        gender,
                        publishClickAction = { vm.sendMessage() },
                        textChangedAction = SetTextAction(this),
                        cancelQuoteAction = { reply(null) },
                        stickerClickAction = { toggleStickers() },
                        attachmentClickAction = { attachmentAction(it) }
                    )
                }
                else -> {}
            }
        }

        // The views are set up first, and the update hooks installed after them use those views
        // once data arrives.
        setupChatAdapter()
        setupChatList()
        setupPagination()
        setupReplyAnimation()
        setupJumpToBottomButton()

        initialMessagesUpdates()
        myMessagesUpdates()
        otherMessagesUpdates()
        paginationUpdates()
        stickersUpdates()
        toolbarUpdates()
        bannedUpdates()
        mutedUpdates()
        rulesUpdates()
        userInfoChanges()
        messageReportedUpdates()
    }

    /**
     * Attaches the held adapter to the list; when chatAdapter is null, nothing is attached.
     */
    private fun setupChatAdapter() {
        chatAdapter?.let { adapter ->
            binding?.rvChat?.adapter = adapter
        }
    }

    /**
     * Only the permissions that checkSelfPermissions returns are requested. While any are missing,
     * this tap only asks for them. Otherwise, existing image data opens the options sheet and no
     * data opens the camera/gallery picker.
     */
    internal fun attachmentAction(currentImageData: Any?) {
        val imports = requireContext().checkSelfPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        removeRetainedView()
        if (imports.isNotEmpty()) {
            requestPermissions(imports.toTypedArray(), REQ_READ_EXTERNAL_STORAGE_PERMISSION)
        } else if (currentImageData != null) {
            showAttachmentOptions(currentImageData)
        } else {
            showNewPhotoPicker()
        }
    }

    /**
     * When the keyboard is already open, the panel shows at once. Otherwise it is set pending and
     * the keyboard is opened. vm.setStickers follows the result, and the panel's own dismiss listener
     * also sets it false.
     */
    internal fun toggleStickers() {
        val panel = stickersPanel ?: return
        if (!panel.isShowing()) {
            if (panel.keyboardOpen()) {
                panel.show()
            } else {
                panel.showPending()
                view?.openKeyboard()
            }
            vm.setStickers(true)
        } else {
            panel.dismiss()
            vm.setStickers(false)
        }
    }

    private fun setupJumpToBottomButton() {
        binding?.ivChatBackToBottom?.setOnClickListener {
            scrollToLatestMessage()
        }
    }

    internal fun scrollToLatestMessage() {
        val lm = binding?.rvChat?.layoutManager as? LinearLayoutManager ?: return
        val adapter = chatAdapter ?: return
        // Targets the last index; for example, 12 items scroll to 11, and an empty adapter's -1 is
        // coerced to 0.
        lm.scrollToPosition((adapter.itemCount - 1).coerceAtLeast(0))
    }

    /**
     * Posted so it runs on the list's message queue. stackFromEnd keeps short conversations at the
     * bottom. Removing the listener before adding it keeps exactly one scroll listener when
     * onStart runs again.
     */
    private fun setupChatList() {
        binding?.rvChat?.post {
            (binding?.rvChat?.layoutManager as? LinearLayoutManager)?.stackFromEnd = true
            binding?.rvChat?.removeOnScrollListener(scrollListener)
            binding?.rvChat?.addOnScrollListener(scrollListener)
            binding?.rvChat?.setItemViewCacheSize(100)
        }
    }

    /**
     * The pager header starts at vm.page, and a pull calls vm.loadPage; the older messages come
     * back through previousMessages, which also stops the refresh spinner. The load-more area is
     * 50dp tall, and the refresh target offset is the same 50dp.
     */
    private fun setupPagination() {
        val chatListPagerView = ListPagerView(requireContext()).apply {
            pullText = getString(R.string.im_chat_scroll_down_to_refresh)
            releaseText = getString(R.string.im_chat_release_to_refresh)
            refreshingText = getString(R.string.im_chat_refreshing)
            page = vm.page
            loadPage = { vm.loadPage() }
        }
        val loadMoreView = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50))
        binding?.prChat?.setRefreshTargetOffset(dpToPxF(50f))
        binding?.prChat?.setRefreshView(chatListPagerView, loadMoreView)
    }

    /**
     * ReplyAnimation reports the swiped adapter position. Negative positions are ignored,
     * Institutional messages are never quoted, and any other message becomes the quoted message.
     */
    private fun setupReplyAnimation() {
        val callback = ReplyAnimation { p: Int ->
            chatAdapter ?: return@ReplyAnimation
            if (p >= 0) {
                val msg = chatAdapter?.getMessage(p) ?: return@ReplyAnimation
                if (msg.type != MessageType.Institutional) {
                    reply(msg)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        replyTouchHelper?.attachToRecyclerView(null)
        replyTouchHelper = itemTouchHelper
        binding?.rvChat?.let { itemTouchHelper.attachToRecyclerView(it) }
    }

    /**
     * The panel is attached to the root layout. When the soft keyboard closes, the panel's
     * setPendingVisible is called, and tapping a sticker sends it with vm.sendSticker.
     */
    internal fun setupStickersPanel(stickers: List<ISticker>) {
        val activityRoot = binding?.clChatRoot ?: return
        stickersPanel = StickersPanel(requireContext(), activityRoot, stickers).apply {
            softKeyboardSize()
            setOnDismissListener { vm.setStickers(false) }
            softKeyboardCloseAction = {
                setPendingVisible()
            }
            stickerClickAction = vm::sendSticker
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Each scroll step restarts both hide timers, so the date label and the jump button
            // stay up while scrolling and vanish 200 ms and 2 s after it stops.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = binding?.rvChat?.layoutManager as? LinearLayoutManager ?: return
                showChatDate(lm)
                showScrollToBottomButton(lm)
            }
        }

    /**
     * Hides the loading indicator, then InitialMessagesRunnable builds the adapter from the first
     * batch and scrolls to the newest message.
     */
    private fun initialMessagesUpdates() {
        vm.initialMessages = {
            activity?.runOnUiThread {
                binding?.piChatLoading?.isVisible = false

                InitialMessagesRunnable(this, it).run()
            }
        }
    }

    /**
     * vm.message only appends; messageAddedAction swaps the server's copy in for the local one
     * (by tempId) and then jumps to the newest message.
     */
    private fun myMessagesUpdates() {
        vm.message = {
            activity?.runOnUiThread {
                chatAdapter?.addMessage(it)
            }
        }
        vm.messageAddedAction = {
            activity?.runOnUiThread {
                ReplaceMessageRunnable(this, it).run()
                scrollToLatestMessage()
            }
        }
    }

    /**
     * The incoming message is appended before the check, so itemCount already includes it.
     */
    private fun otherMessagesUpdates() {
        vm.newMessageAction = {
            activity?.runOnUiThread {
                chatAdapter?.let { adapter ->
                    adapter.addMessage(it)

                    val lm = binding?.rvChat?.layoutManager as? LinearLayoutManager ?: return@let
                    when {
                        // Example: with 20 items, a last fully visible position of 18 counts as
                        // being at the bottom and clears the unread list; a position of 15 records
                        // position 19 as unread.
                        lm.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 2 -> {
                            vm.unreadMessages = mutableListOf()
                        }
                        else -> {
                            vm.unreadMessages += adapter.itemCount - 1
                        }
                    }

                    showChatDate(lm)
                    handler.removeCallbacks(backToBottomRunnable)
                    showScrollToBottomButton(lm)
                }
            }
        }
    }

    /**
     * The received older messages are put before the current items.
     */
    private fun paginationUpdates() {
        vm.previousMessages = { items ->
            activity?.runOnUiThread {
                binding?.prChat?.setRefreshing(false)

                chatAdapter?.addPreviousMessages(items)
            }
        }
    }

    /**
     * Rebinds every row of the list.
     */
    private fun userInfoChanges() {
        vm.userInfoChanged = {
            activity?.runOnUiThread {
                chatAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun bannedUpdates() {
        vm.bannedAction = {
            activity?.runOnUiThread {
                ImDialogs.banned(context, it)
            }
        }
    }

    private fun mutedUpdates() {
        vm.showMutedDialog = {
            activity?.runOnUiThread {
                showMuteDialog(it)
            }
        }
    }

    /**
     * An empty list drops the panel and calls vm.setStickers(false). A non-empty list builds a
     * panel only when none exists, so later non-empty updates leave an existing panel unchanged.
     */
    private fun stickersUpdates() {
        vm.stickersChanged = { stickers ->
            activity?.runOnUiThread {
                when {
                    stickers.isEmpty() -> {
                        stickersPanel = null
                        vm.setStickers(false)
                    }
                    stickersPanel == null -> {
                        setupStickersPanel(stickers)
                        vm.setStickers(true)
                    }
                }
            }
        }
    }

    /**
     * Name and avatar are set at once from the view model and then kept current by the callbacks
     * below.
     */
    private fun toolbarUpdates() {
        binding?.tvChatName?.text = vm.roomName
        binding?.ivChatAvatar?.load(vm.roomImage)

        // Only the text of the pair is shown; the ChatInfoType part is ignored.
        vm.chatInfoChanged = { pair: Pair<ChatInfoType, String> ->
            val s = pair.second
            activity?.runOnUiThread {
                binding?.tvChatInfo?.text = s
            }
        }

        vm.roomNameChanged = {
            activity?.runOnUiThread {
                binding?.tvChatName?.text = it
            }
        }

        // Unlike the hooks above, this one and the rules and report hooks below run on whatever
        // thread invokes them.
        vm.roomImageChanged = {
            binding?.ivChatAvatar?.load(it)
        }
    }

    private fun rulesUpdates() {
        // Cancelling the rules dialog closes the chat.
        vm.showRulesAction = {
            ImDialogs.chatRules(requireContext(), CloseRulesAction(vm))
        }
    }

    private fun messageReportedUpdates() {
        vm.messageReportedAction = {
            view?.infoFeedback(R.string.im_done)
        }
    }

    /**
     * Uses the first completely visible item, and -1 means none, so nothing changes. The date is
     * formatted on the IO dispatcher, and the label is updated back on Main, where its 200 ms hide
     * timer is restarted.
     */
    private fun showChatDate(layoutManager: LinearLayoutManager) {
        vm.viewModelScope.launch(Dispatchers.Main) {
            val adapter = chatAdapter ?: return@launch
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (position < 0) {
                return@launch
            }
            val message = adapter.getMessage(position)
            val localDate = message.addedDateMillis.toLocalDateTime(true)
            val dateFormatted = withContext(Dispatchers.IO) { formatChatDate(localDate) }
            handler.removeCallbacks(chatDateRunnable)
            handler.postDelayed(chatDateRunnable, 200L)
            binding?.tvChatDate?.isVisible = true
            binding?.tvChatDate?.text = dateFormatted
        }
    }

    /**
     * An unread position is removed only when its row is completely within the list; for example,
     * with unread {19, 20} and row 19 fully shown, the counter reads 1.
     */
    internal fun showScrollToBottomButton(layoutManager: LinearLayoutManager) {
        vm.unreadMessages = vm.unreadMessages.filterNot { position ->
            val view = layoutManager.findViewByPosition(position)
            view != null && layoutManager.isViewPartiallyVisible(view, true, true)
        }
        // The button shows on every call and hides 2 s after the last one; the counter shows only
        // while unread positions remain.
        handler.removeCallbacks(backToBottomRunnable)
        handler.postDelayed(backToBottomRunnable, 2000L)
        binding?.ivChatBackToBottom?.isVisible = true
        if (vm.unreadMessages.isNotEmpty()) {
            binding?.tvChatBackToBottom?.visibility = View.VISIBLE
            binding?.tvChatBackToBottom?.text = vm.unreadMessages.size.toString()
        } else {
            binding?.tvChatBackToBottom?.visibility = View.INVISIBLE
        }
    }

    internal fun reply(message: Message?) {
        // Null clears the quote, which the reply bar's close action uses.
        if (message != null) vm.setQuotedMessage(message) else vm.cancelQuote()
    }

    internal fun showMuteDialog(reason: String) {
        if (mutedDialog == null) {
            mutedDialog = ImDialogs.muted(context, reason)
            mutedDialog?.setOnDismissListener { mutedDialog = null }
        }
    }

    private fun showNewPhotoPicker() {
        if (photoPickerDialog == null) {
            val title = resources.getString(R.string.im_communityv2_pick_photo_title)

            // Camera and gallery go to the image picker; any other option does nothing.
            photoPickerDialog = BottomBar.imageImportChooser(title) { _, option, _ ->
                when (option) {
                    ImagePickerSource.CAMERA -> {
                        imagePicker.pickFromCamera(this)
                    }
                    ImagePickerSource.GALLERY -> {
                        imagePicker.pickFromGallery(this)
                    }
                    else -> {}
                }
            }

            photoPickerDialog?.setClosedAction { photoPickerDialog = null }
            photoPickerDialog?.show(childFragmentManager, null)
        }
    }

    private fun showAttachmentOptions(image: Any) {
        if (attachmentOptionsDialog == null) {
            val title = resources.getString(R.string.im_communityv2_option_photo_title)

            // Opening the sheet and the SHOW option both call vm.showPhoto; DELETE clears the
            // attachment with photoSelected(null).
            attachmentOptionsDialog = BottomBar.imageOptionsChooser(
                title = title,
                image = image,
                headerImageClicked = {
                    vm.showPhoto(image)
                }
            ) { _, option, _ ->
                when (option) {
                    ImageOptionsSource.SHOW -> {
                        vm.showPhoto(image)
                    }
                    ImageOptionsSource.DELETE -> {
                        vm.photoSelected(null)
                    }
                    else -> {}
                }
            }

            attachmentOptionsDialog?.setClosedAction { attachmentOptionsDialog = null }
            attachmentOptionsDialog?.show(childFragmentManager, null)
        }
    }

    companion object {
        /**
         * Request code passed to requestPermissions in attachmentAction.
         */
        private const val REQ_READ_EXTERNAL_STORAGE_PERMISSION = 1000
    }
}
