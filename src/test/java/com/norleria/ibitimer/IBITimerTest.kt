package com.norleria.ibitimer

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plain (not animated) timer: what it shows for an elapsed time and which moves each status allows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBITimerTest {
    @Test
    fun elapsedTimeIsShownWhilePausedAndStartNeedsAStoppedTimer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val timer = IBITimer(activity, Robolectric.buildAttributeSet().build())
        timer.initialize(activity.supportFragmentManager, false)
        val shown = timer.findViewById<TextView>(R.id.static_timer)

        // A stopped timer shows zero whatever its elapsed time.
        timer.setElapsed(3_725_000)
        assertEquals("00:00:00", shown.text.toString())
        timer.setStatus(IBITimer.Status.PAUSED)
        timer.setElapsed(3_725_000)
        assertEquals("01:02:05", shown.text.toString())

        timer.start()
        assertEquals(IBITimer.Status.PAUSED, timer.getStatus())
        timer.resume()
        assertEquals(IBITimer.Status.STARTED, timer.getStatus())
        timer.pause()
        assertTrue(timer.getElapsedMillis() >= 3_725_000)

        // Zero while paused stops the timer, so it can start again.
        timer.setElapsed(0)
        assertEquals(IBITimer.Status.STOPPED, timer.getStatus())
        timer.start()
        assertEquals(IBITimer.Status.STARTED, timer.getStatus())
        timer.pause()
    }
}
