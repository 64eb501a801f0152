/*
 * Drives a fertility user's period history by dispatched touches: the fourth tab, then the history
 * entry, then a leftward drag on the first row and a touch on the delete it reveals. The rows and
 * their dates are read from the recycler again on every call, so each wait sees the list as it is
 * at that moment. The delete is checked for size, for being whole on screen and for its words
 * before the touch, and the list must end with the older date alone.
 */
package com.norleria.ui.activities.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.picture
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fertility user with two periods opens her period history from the profile by touches; a finger's leftward drag on
 * the newest row reveals its delete, a finger wide, that reads Delete, and a finger on it removes the row.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenstrualHistoryStartTest : AppStart() {
    @Test
    fun aDragRevealsTheDeleteAndAFingerOnItRemovesTheRow() {
        val activity = fertilityStart(0, 28)
        val screen = ComposeScreen(activity)
        // The fourth item of the tab bar, touched on its inner layout as a finger would, not by a
        // click call.
        activity.touch((activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(3) as LayoutRadioButton).layout!!)
        val history = activity.getString(R.string.im_profile_activities_menstrual_history)
        screen.waitFor(history)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The last node whose joined texts equal the entry's title, so a node merely containing
        // those words is not picked.
        screen.drag(screen.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == history }, 0f)
        // Empty while the list is missing or not shown, so the wait below keeps polling until the
        // history is actually on screen.
        fun rows() = activity.findViewById<ViewGroup>(R.id.rv_menstrual_history)?.takeIf { it.isShown }?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } ?: emptyList()
        fun dates() = rows().map { it.findViewById<TextView>(R.id.tv_menstrual_history_date).text.toString() }
        idleUntil("the history's two rows") { rows().size == 2 }
        // The first child is taken as the newest row; the last row's date is kept to check that
        // only the older period survives.
        val (row, older) = rows().first() to dates().last()

        // The popup ad, if up, is closed by its close; then a finger drags the newest row leftward.
        activity.drag(row, 0f, -row.width * 0.45f)
        // The drag above moves only sideways: on a row 720 px wide, dx is -324 px, sent in ten
        // moves of 32.4 px each.
        println("Delete revealed: ${activity.window.decorView.picture("menstrual-history-delete.png")}")

        val delete = row.findViewById<View>(R.id.iv_delete)
        // True only when the whole view is visible: a view clipped by the row's edge has a visible
        // rect narrower or shorter than the view itself.
        fun whole(view: View) = view.isShown && Rect().let { seen -> view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height }
        // At the xhdpi density of 2 that the config sets, 96 px is 48 dp, a finger's width.
        assertTrue("the delete is ${delete.width} px wide, ${if (whole(delete)) "whole" else "cut"} on screen", delete.width >= 96 && whole(delete))
        // Only TextViews with height that are wholly visible count, so hidden or clipped labels
        // under the row do not add words.
        val words = row.findViewById<View>(R.id.cl_background).allViews().filter { it is TextView && it.height > 0 && whole(it) }.map { (it as TextView).text.toString() }
        assertTrue("the delete reads $words", words == listOf(activity.getString(R.string.im_delete)))
        activity.touch(delete)
        // Passes once the list holds the older date alone; a list left with two rows, or with
        // none, keeps waiting until the timeout.
        idleUntil("the newest row gone") { dates() == listOf(older) }
    }
}
