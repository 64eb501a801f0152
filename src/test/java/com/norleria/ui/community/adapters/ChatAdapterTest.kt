/*
 * Runs ChatAdapter under Robolectric with a bare Application, a Koin graph that holds only a
 * themed context's resources, and a ChatActions fake whose only effect is to record the URLs
 * passed to openUrl. One helper builds every message and varies its author, type and link. The
 * tests check the view type chosen for each row, what an institutional row binds, and that a row
 * bound again no longer opens the previous message's link. Koin starts before each test and stops
 * after it, so every test gets a fresh graph.
 */
package com.norleria.ui.community.adapters

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.norleria.business.actions.community.ChatActions
import com.norleria.models.domain.community.Sticker
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.chat.UserInfo
import com.norleria.models.enums.MessageType
import com.norleria.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat list gives each message its row: own, another user's, or the institutional one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatAdapterTest {
    /**
     * Keeps each URL given to openUrl, in order. JUnit makes a new test instance for each test, so
     * the list starts empty, and the link tests compare it to the exact list they expect.
     */
    private val opened = mutableListOf<String>()
    private val actions = object : ChatActions {
        override fun typing() {}
        override fun stopTyping() {}
        override fun sendMessage() = false
        override fun sendSticker(sticker: Sticker) {}
        override fun photoSelected(selectedPhotoUri: Uri?) {}
        override fun openPhoto(imageUri: Uri, itemRect: Rect) {}
        override fun openPhoto(imageUri: String, itemRect: Rect) {}
        override fun openUrl(url: String) { opened.add(url) }
        override fun close() {}
        override fun reportMessage(chatMessage: Message) {}
        override fun loadPage() {}
    }
    private lateinit var context: Context

    @Before
    fun startKoinWithResources() {
        // The application context is wrapped in AppTheme so the rows inflate with the app's theme
        // attributes. The same context serves as the rows' parent below.
        context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        startKoin { modules(module { single { context.resources } }) }
    }

    @After
    fun stopKoinAgain() {
        stopKoin()
    }

    /**
     * The id comes from the author and the type: author 7 with Text gives "m-7-Text", and no
     * author gives "m-null-…". A null authorId leaves the UserInfo null. Both timestamps are the
     * same, and the link is the last argument, null unless one is given.
     */
    private fun message(authorId: Long?, type: MessageType, url: String? = null) = Message(
        "m-$authorId-$type", authorId?.let { UserInfo("u$it", it, "mamma$it", "#ff8800", null, null, 0, false, null, null, false) },
        "Benvenute nella chat", null, type, 1_700_000_000_000, 1_700_000_000_000, null, null, null, url)

    @Test
    fun authorshipDecidesBeforeTheInstitutionalType() {
        // The first argument is compared with message authors: in the result below, author 42 gets
        // a view type that no other author gets.
        val adapter = ChatAdapter(42, actions) {}
        adapter.init(listOf(message(42, MessageType.Institutional), message(7, MessageType.Institutional),
            message(null, MessageType.Institutional), message(7, MessageType.Text), message(null, MessageType.Text)))
        // Traced: 42 Institutional gives 0, 7 Institutional gives 2, no-author Institutional gives
        // 2, 7 Text gives 1 and no-author Text gives 1. So an own message gets 0 whatever its
        // type, and only other messages are split by the Institutional type.
        assertEquals(listOf(0, 2, 2, 1, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun anInstitutionalMessageShowsItsBodyUnderTheOfficialNameAndOpensItsLink() {
        val adapter = ChatAdapter(42, actions) {}
        // The second link is a single space, so a blank link is checked, not only a missing one.
        adapter.init(listOf(message(null, MessageType.Institutional, url = "https://www.example.it/news"),
            message(null, MessageType.Institutional, url = " ")))
        val parent = FrameLayout(context)
        // Each row is created for its own position's view type and then bound. The cast fails the
        // test if either type does not produce an institutional holder.
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
                as ChatAdapter.InstitutionalMessageViewHolder
        }
        rows.forEach {
            assertEquals("Benvenute nella chat", it.itemBinding.tvChatBody.text.toString())
            assertEquals(View.VISIBLE, it.itemBinding.tvChatBody.visibility)
            assertEquals("iMamma_Official", it.itemBinding.iChatUsernameText.tvChatNickname.text.toString())
            assertEquals(View.GONE, it.itemBinding.iChatImage.root.visibility)
            // The click runs the body's listener. With the fake actions, an opened link shows only
            // as an entry in opened.
            it.itemBinding.tvChatBody.performClick()
        }
        // Only the message with a non-blank link opens it.
        assertEquals(listOf("https://www.example.it/news"), opened)
    }

    @Test
    fun aRowReboundToAMessageWithoutALinkOpensNone() {
        val adapter = ChatAdapter(42, actions) {}
        adapter.init(listOf(message(null, MessageType.Institutional, url = "https://www.example.it/news"),
            message(null, MessageType.Institutional)))
        val row = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
            .also { adapter.onBindViewHolder(it, 0) } as ChatAdapter.InstitutionalMessageViewHolder
        // The list reuses the row for the next message, which has no link.
        adapter.onBindViewHolder(row, 1)
        row.itemBinding.tvChatBody.performClick()
        assertEquals(emptyList<String>(), opened)
    }
}
