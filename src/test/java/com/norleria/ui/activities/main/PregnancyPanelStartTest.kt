package com.norleria.ui.activities.main

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A pregnant user (week 30) opens the pregnancy screen from the dashboard's card: a finger drags its bottom panel up
 * to its highest place and down again to where it rested, then touches the month label, which opens the month's texts.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PregnancyPanelStartTest : AppStart() {
    @Test
    fun aFingerDragsThePanelAndOpensTheMonthsTexts() {
        val activity = pregnantStart(weeks = 29)
        idleUntil("the pregnancy card") { activity.findViewById<View>(R.id.cv_pregnancy_summary)?.isShown == true }
        activity.touch(activity.findViewById(R.id.cv_pregnancy_summary))
        idleUntil("the panel") { activity.findViewById<View>(R.id.i_bottom_menu)?.isShown == true }
        // The screen is full screen: the tabs' menu slides away.
        idleUntil("the full screen") { !activity.findViewById<View>(R.id.rg_main_menu).isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = activity.window.decorView
        val panel = activity.findViewById<View>(R.id.i_bottom_menu)
        fun drag(dy: Float, name: String) = activity.drag(panel, dy).also { println("Pregnancy panel at ${panel.y}: ${screen.picture(name)}") }
        val rest = panel.y
        val highest = activity.findViewById<View>(R.id.v_menu_top).y
        println("Pregnancy screen: ${screen.picture("pregnancy-panel-rest.png")}")
        drag(-screen.height.toFloat(), "pregnancy-panel-up.png")
        assertEquals(highest, panel.y)
        drag(screen.height.toFloat(), "pregnancy-panel-down.png")
        assertEquals(rest, panel.y)

        activity.touch(activity.findViewById<TextView>(R.id.tv_pregnancy_month))
        fun monthText() = ComposeScreen(activity).windows().flatMap { it.allViews() }
            .firstOrNull { it.id == R.id.tv_month_info_text && it.isShown } as? TextView
        idleUntil("the month's texts") { monthText()?.text?.contains("Stand-in text for pregnancy month 7") == true }
        println("Month's texts: ${monthText()!!.rootView.picture("pregnancy-month-texts.png")}")
    }
}

/** A finger's drag by [dy] (and [dx]) from near [panel]'s top edge, once the popup ad (if shown) is closed. */
internal fun Activity.drag(panel: View, dy: Float, dx: Float = 0f) {
    findViewById<View>(R.id.ap_main)?.takeIf { it.isShown }?.let { touch(it.findViewById(R.id.iv_close)) }
    val place = IntArray(2).also { panel.getLocationInWindow(it) }
    val (x, y) = place[0] + panel.width / 2f to place[1] + 20f
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, part: Float) {
        dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, 0f)
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, step / 10f)
    send(MotionEvent.ACTION_UP, 1f)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
