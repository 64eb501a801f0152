package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.models.enums.MessageType
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.community.adapters.ChatAdapter
import com.norleria.ui.picture
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** A message sent in a chat room shows once, after the stand-in chat server confirms it (same tempId). */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatEchoStartTest : AppStart() {
    @Test
    fun yourMessageShowsOnceAfterTheServerConfirmsIt() {
        val (activity, drawn) = chatRoom()
        val screen = ComposeScreen(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        val text = "Hello from ${System.nanoTime()}"
        screen.type(0, text)
        idleUntil("the typed text") { drawn(); screen.shows(text) }
        screen.click("Send")
        val adapter = list.adapter as ChatAdapter
        idleUntil("the server's confirmation") { (0 until adapter.itemCount).any { adapter.getMessage(it).let { m -> m.body == text && m.chatId.isNotEmpty() } } }
        // Once laid out, the row shows once (twice, for good, before the mend), after the swap's cross-fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil("the message shown once", Duration.ofSeconds(10)) {
            list.allViews().count { it is TextView && it.isShown && it.text.toString() == text } == 1
        }
    }
}

/**
 * In a chat room a finger touches the sticker button, the keyboard the app asks for opens and the sticker panel
 * shows over it; a finger picks a sticker, which the stand-in chat server confirms and the room's messages show.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SoftKeyboard::class])
class ChatStickerStartTest : AppStart() {
    @Test
    fun aStickerPickedByAFingerIsSentAndShows() {
        val (activity, drawn) = chatRoom()
        val screen = ComposeScreen(activity)
        screen.drag(screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Stickers") == true }, 0f)
        // The keyboard the app asks for opens, and the panel, which waits for it, shows over it.
        SoftKeyboard.height = activity.resources.getDimensionPixelSize(R.dimen.im_keyboard_height)
        activity.window.decorView.requestLayout()
        fun stickers() = screen.windows().flatMap { it.allViews() }.filter { it.id == R.id.rv_chat_stickers && it.isShown }
            .flatMap { it.allViews() }.filterIsInstance<ImageView>().filter { it.id == R.id.iv_chat_sticker && it.width > 0 }
        idleUntil("the stickers in the panel", Duration.ofSeconds(20)) { drawn(); stickers().let { it.isNotEmpty() && it.all { s -> s.drawable != null } } }
        val sticker = stickers().first()
        val panel = BitmapFactory.decodeFile(sticker.rootView.picture("chat-sticker-panel.png").path)
        assertEquals("the room shows through the panel below its stickers", 255, Color.alpha(panel.getPixel(panel.width - 1, panel.height - 1)))
        // A finger down and up on it, in the panel's window.
        val (x, y) = IntArray(2).also { sticker.getLocationInWindow(it) }.let { it[0] + sticker.width / 2f to it[1] + sticker.height / 2f }
        val t = SystemClock.uptimeMillis()
        sticker.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        sticker.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat)
        val adapter = list.adapter as ChatAdapter
        idleUntil("the server's confirmation") { (0 until adapter.itemCount).any { adapter.getMessage(it).let { m -> m.type == MessageType.Sticker && m.chatId.isNotEmpty() } } }
        idleUntil("the sticker in the room", Duration.ofSeconds(20)) {
            drawn(); list.allViews().any { it is ImageView && it.id == R.id.iv_chat_sticker && it.isShown && it.width > 0 && it.drawable != null }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.picture("chat-sticker-sent.png")
    }
}

/** A device's soft keyboard (Robolectric's windows have none): while [height] is set, it covers the window's lower part. */
@Implements(ViewGroup::class)
class SoftKeyboard : ShadowViewGroup() {
    @Implementation
    override fun getWindowVisibleDisplayFrame(outRect: Rect) {
        super.getWindowVisibleDisplayFrame(outRect)
        outRect.bottom -= height
    }

    companion object { var height = 0 }
}

/**
 * From the status-2 start, taps on the tab bar's third item and on the room "Trying to conceive" enter it; gives the
 * activity, once the room's messages are listed, and a draw of its window (Compose lays out what changed as its view
 * is drawn, which nothing does here but this).
 */
internal fun chatRoom(): Pair<FragmentActivity, () -> Unit> {
    val activity = startToFirstScreen(appStatus = 2).first
    val screen = ComposeScreen(activity)
    fun drawn() = activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(2) as LayoutRadioButton).layout!!.performClick()
    idleUntil("the rooms") { drawn(); screen.shows("Trying to conceive") }
    screen.click("Trying to conceive")
    idleUntil("the room's messages") { drawn(); activity.findViewById<RecyclerView>(R.id.rv_chat)?.adapter != null }
    return activity to ::drawn
}
