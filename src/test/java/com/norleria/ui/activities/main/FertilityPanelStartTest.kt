package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.fragments.pregnancy.tools.touch
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * A fertility user opens the fertility screen from the dashboard's card: a finger drags its bottom menu up to its
 * highest place, where the menu's choices show, touches Ovulation, which relabels the menu's items, and
 * drags the menu down again to where it rested. Its add-period sheet refuses a later date by its Done, a finger's
 * size, and the refusal shows on the sheet as it opens, not below the screen.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FertilityPanelStartTest : AppStart() {
    @Test
    fun aFingerDragsTheMenuUpAndPicksOvulation() {
        val activity = fertilityStart(daysAgo = 14)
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

        // Add period's sheet: a finger taps the row below the day (on a month's last day, below the month), a later
        // date, and Done, which refuses it.
        val today = LocalDate.now()
        assumeFalse("no later date to pick on 31 December", today.monthValue == 12 && today.dayOfMonth == 31)
        activity.touch(activity.findViewById(R.id.iv_fertility_add_period))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        touch(sheet.findViewById(if (today.dayOfMonth < today.lengthOfMonth()) R.id.np_days else R.id.np_months), at = 5 / 6f)
        sheet.picture("date-sheet-later.png") // a frame, as a screen draws them, turns the wheel
        val done = sheet.findViewById<View>(R.id.bt_done)
        touch(done)
        val error = sheet.findViewById<TextView>(R.id.tv_date_error)
        println("Date refused: ${sheet.picture("date-sheet-refused.png")}")
        assertTrue("Done is ${done.height} px tall", done.height >= 96)
        val bottom = IntArray(2).also { error.getLocationInWindow(it) }[1] + error.height
        assertTrue("the refusal '${error.text}' ends at $bottom, on the ${sheet.height} px screen", error.text.isNotEmpty() && bottom <= sheet.height)
    }
}
