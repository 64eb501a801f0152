package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fertility user opens the fertility screen from the dashboard's card: a finger drags its bottom menu up to its
 * highest place, where the menu's choices show, touches Ovulation, which relabels the menu's items, and
 * drags the menu down again to where it rested.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FertilityPanelStartTest : AppStart() {
    @Test
    fun aFingerDragsTheMenuUpAndPicksOvulation() {
        val activity = fertilityStart()
        idleUntil("the fertility card") { activity.findViewById<View>(R.id.tv_fertility_day_info)?.isShown == true }
        activity.touch(activity.findViewById(R.id.tv_fertility_day_info))
        idleUntil("the menu") { activity.findViewById<View>(R.id.rg_status) != null }
        idleUntil("the full screen") { !activity.findViewById<View>(R.id.rg_main_menu).isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = activity.window.decorView
        val panel = activity.findViewById<View>(R.id.i_bottom_menu)
        val rest = panel.y
        println("Fertility screen: ${screen.picture("fertility-menu-rest.png")}")
        activity.drag(panel, -screen.height.toFloat())
        println("Fertility menu at ${panel.y}: ${screen.picture("fertility-menu-up.png")}")
        assertEquals(activity.findViewById<View>(R.id.v_menu_top).y, panel.y)

        activity.touch(activity.findViewById(R.id.rb_ovulation))
        println("Ovulation: ${screen.picture("fertility-ovulation.png")}")
        assertEquals(activity.getString(R.string.im_fertility_bottom_menu_next_ovulatory_phase), activity.findViewById<TextView>(R.id.tv_fertility_first_item).text.toString())
        activity.drag(panel, screen.height.toFloat())
        println("Fertility menu at ${panel.y}: ${screen.picture("fertility-menu-down.png")}")
        assertEquals(rest, panel.y)
    }
}
