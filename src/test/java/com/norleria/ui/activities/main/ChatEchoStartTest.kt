package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.community.adapters.ChatAdapter
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A message sent in a chat room shows once, after the stand-in chat server confirms it (same tempId). */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatEchoStartTest : AppStart() {
    @Test
    fun yourMessageShowsOnceAfterTheServerConfirmsIt() {
        val activity = startToFirstScreen(appStatus = 2).first
        val screen = ComposeScreen(activity)
        // Compose lays out what changed when its view is drawn, which nothing does here but this.
        fun drawn() = activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(2) as LayoutRadioButton).layout!!.performClick()
        idleUntil("the rooms") { drawn(); screen.shows("Trying to conceive") }
        screen.click("Trying to conceive")
        idleUntil("the room's messages") { drawn(); activity.findViewById<RecyclerView>(R.id.rv_chat)?.adapter != null }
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
