package com.norleria.ui.fragments.pregnancy

import android.app.Activity
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.MainActivity
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.pregnantStart
import com.norleria.ui.activities.main.touch
import com.norleria.ui.picture
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/**
 * A pregnant user in week 12 opens the fetus in 3D from the dashboard's shortcut by touches: the model loads, the 3D
 * screen shows its viewer, and its close, at the top over the viewer, takes the user back to the dashboard.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Fetus3dStartTest : AppStart() {
    @Test
    fun theCloseOverTheViewerTakesTheUserBack() {
        val activity = pregnantStart(weeks = 11)
        fun shown(id: Int) = activity.findViewById<View>(id)?.takeIf { it.isShown && it.height > 0 }
        fun fetus3d() = activity.shownFragments().firstOrNull { it is Fetus3dFragment }?.view
        // The dashboard may set its cards anew after a first look: the finger goes to the shortcut on the screen, again
        // where the one it went for was replaced or pushed off the screen meanwhile (an ad popup that came up is closed
        // first, as a user does).
        idleUntil("the 3D shortcut touched") { shown(R.id.i_shortcuts_3)?.let { runCatching { activity.touch(it) }.getOrDefault(false) } == true }
        idleUntil("the 3D viewer") { fetus3d()?.findViewById<ViewGroup>(R.id.fl_3d)?.childCount == 1 }
        activity.window.decorView.picture("fetus-3d.png")
        activity.touch(fetus3d()!!.findViewById(R.id.ib_close))
        idleUntil("the dashboard") { activity.shownDashboard() != null && fetus3d() == null }
    }

    /**
     * The screen turns while the 3D viewer shows, and later the system makes the app anew from its saved state (as
     * after a process death): each time the 3D screen shows one viewer, the 3D view itself, and not an empty one.
     */
    @Test
    fun aRecreatedScreenKeepsOneWorkingViewer() {
        val activity = pregnantStart(weeks = 11)
        fun shown(id: Int) = activity.findViewById<View>(id)?.takeIf { it.isShown && it.height > 0 }
        fun viewers(on: FragmentActivity) = on.shownFragments().firstOrNull { it is Fetus3dFragment }?.view?.findViewById<ViewGroup>(R.id.fl_3d)
        idleUntil("the 3D shortcut touched") { shown(R.id.i_shortcuts_3)?.let { runCatching { activity.touch(it) }.getOrDefault(false) } == true }
        idleUntil("the 3D viewer") { viewers(activity)?.childCount == 1 }
        fun controller(of: Activity) = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(of)) as ActivityController<*>
        fun assertOneWorkingViewer(on: FragmentActivity, what: String) {
            idleUntil("the 3D screen $what") { viewers(on) != null }
            // Time for the screen's model to load again, as it does on each resume.
            val end = System.nanoTime() + 10_000_000_000
            idleUntil("a pause") { System.nanoTime() > end }
            val fl3d = viewers(on)!!
            assertEquals("viewers $what: ${(0 until fl3d.childCount).map { fl3d.getChildAt(it) }}", 1, fl3d.childCount)
            assertTrue("the viewer $what is ${fl3d.getChildAt(0)}", fl3d.getChildAt(0) is SurfaceView)
        }
        // A rotation: the activity is made anew with its view models kept. Robolectric's recreate fails on its last step
        // alone here, giving the new window its focus before its view root comes, with the next frame.
        val turned = controller(activity)
        runCatching { turned.recreate() }.onFailure { if (it !is NullPointerException) throw it }
        val rotated = turned.get() as FragmentActivity
        assertOneWorkingViewer(rotated, "after a rotation")
        // The activity is stopped, saves its state and goes, and the system makes it anew from that state.
        val state = Bundle()
        controller(rotated).pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        assertOneWorkingViewer(again, "after the app was made anew")
    }
}
