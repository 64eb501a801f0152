package com.norleria.ui.fragments.tools.baby

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.childStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.allViews
import com.norleria.ui.fragments.pregnancy.tools.touch
import com.norleria.ui.picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * In a child's mode, on the start's 360x640 dp screen, the sleep timer opened from the tools tab by touches shows Start
 * timer and Manually while stopped, and Pause, Finish and Cancel once a finger starts it: each whole on the screen and
 * a finger's 48 dp tall, the other state's buttons not shown.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SleepTimerStartTest : AppStart() {
    @Test
    fun theSleepTimerShowsOnlyTheButtonsOfItsState() {
        val main = childStart()
        val name = main.getString(R.string.im_tools_baby_sleep)
        fun row() = main.window.decorView.allViews().firstOrNull { it is TextView && it.text == name && it.isShown && it.width > 0 }
        touch(main.findViewById(R.id.element2))
        idleUntil("the sleep tool in the tools tab") { row() != null }
        touch(row()!!)
        val sleep = next(main) as SleepTimerActivity
        val buttons = listOf(R.id.start_timer_button, R.id.manually_button, R.id.pause_timer_button, R.id.finish_button, R.id.cancel_button)
            .map { sleep.findViewById<View>(it) }
        /** The buttons shown whole on the screen, a finger's 48 dp tall or more. */
        fun shownWhole() = buttons.map { it.isShown && Rect().let { seen -> it.getGlobalVisibleRect(seen) && seen.width() == it.width && seen.height() == it.height } &&
            it.height / it.resources.displayMetrics.density >= 48 }
        idleUntil("the sleep timer laid out") { buttons[0].height > 0 }

        sleep.window.decorView.picture("sleep-timer-stopped.png")
        assertEquals("stopped: Start timer and Manually, not Pause, Finish or Cancel", listOf(true, true, false, false, false), shownWhole())
        touch(buttons[0])
        idleUntil("the running timer's row") { sleep.findViewById<View>(R.id.manage_timer_layout).visibility == View.VISIBLE }
        sleep.window.decorView.picture("sleep-timer-started.png")
        assertEquals("running: Pause, Finish and Cancel, not Start timer or Manually", listOf(false, false, true, true, true), shownWhole())
    }
}
