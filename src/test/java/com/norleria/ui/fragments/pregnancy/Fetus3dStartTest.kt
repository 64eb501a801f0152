package com.norleria.ui.fragments.pregnancy

import android.view.View
import android.view.ViewGroup
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.pregnantStart
import com.norleria.ui.activities.main.touch
import com.norleria.ui.picture
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
}
