/*
 * Starts as a fertility user and reaches the add-details screen through the dashboard shortcut,
 * found by its string. The first test reads each name's text layout and Done's place in the
 * window. It then judges from screenshots whether a dark ring sits at the top of the first two
 * mood and relation pictures, before and after touching them. The other two tests fill the event
 * form with the shared type and touch helpers. The last also picks tomorrow at 00:00 in the
 * platform pickers, waits for the repository to hold the event, goes back, and compares the
 * dashboard calendar's picture before and after.
 */
package com.norleria.ui.fragments.detail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.data.CalendarEventsRepository
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.fertilityStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.touch
import com.norleria.ui.activities.main.type
import com.norleria.ui.allViews
import com.norleria.ui.fragments.pregnancy.tools.shown
import com.norleria.ui.fragments.pregnancy.tools.touch as touchIn
import com.norleria.ui.picture
import com.norleria.ui.views.calendar.ImCalendarView
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fertility user opens the calendar's add-details screen from the dashboard's shortcut: every mood's and relation's
 * name breaks only between words, centred under its picture, and Done lies whole on the screen. A finger on a mood's
 * and a relation's picture chooses them and a dark ring marks each; a second finger takes them back and the rings go.
 * An event added there for tomorrow at 00:00 marks tomorrow on the dashboard's calendar.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddCalendarDetailStartTest : AppStart() {
    @Test
    fun theNamesBreakBetweenWordsAndDoneShowsWhole() {
        val main = fertilityStart()
        main.touch(shown(main, R.string.im_shortcuts_add_details))
        // The wait needs all 14 mood children, not just the group, so the count and the pictures
        // are read only after the moods are inflated.
        idleUntil("the moods") { main.findViewById<ViewGroup>(R.id.rg_add_calendar_detail_moods)?.let { it.isShown && it.childCount == 14 } == true }
        val moods = main.findViewById<ViewGroup>(R.id.rg_add_calendar_detail_moods)
        // A second of idling after every mood's picture has a drawable lets the screenshot show
        // them drawn.
        idleUntil("the moods' pictures") { moods.allViews().filter { it.id == R.id.iv_icon }.all { (it as ImageView).drawable != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.picture("add-calendar-detail.png")
        // The 14 mood names plus the relation group's tv_text views give the 18 that the assertion
        // below expects.
        val names = (moods.allViews() + main.findViewById<View>(R.id.rg_add_calendar_detail_sex).allViews()).filter { it.id == R.id.tv_text }.map { it as TextView }
        // A line reads well when it ends at the text's end or right after a space, so no word is
        // cut. It must also be centred: left plus right minus width stays within 2 px. Example: on
        // a 100 px view, a line from 20 to 80 gives 20 + 80 - 100 = 0 and passes, while one from 0
        // to 60 gives -40 and fails.
        fun TextView.reads(line: Int) = layout.getLineEnd(line).let { it == text.length || text[it - 1] == ' ' } && abs(layout.getLineLeft(line) + layout.getLineRight(line) - width) <= 2
        val broken = names.filterNot { name -> (0 until name.lineCount).all { name.reads(it) } }
        // The count is checked as well, so missing names cannot pass just because an empty broken
        // list is empty.
        assertTrue("the 18 names (${names.size}) break between words, each line centred, not ${broken.map { "'${it.text}' (${it.width} px, ${it.lineCount} lines)" }}", names.size == 18 && broken.isEmpty())
        val done = main.findViewById<View>(R.id.bt_add_details)
        // Index 1 of the window location is the top; Done passes only if its top and its bottom
        // both lie inside the window's height.
        val top = IntArray(2).also { done.getLocationInWindow(it) }[1]
        assertTrue("Done at $top..${top + done.height} in a ${main.window.decorView.height} px window", top >= 0 && top + done.height <= main.window.decorView.height)
        // The first two children of each group give the order mood, mood, relation, relation that
        // the boolean lists below follow.
        val icons = listOf(moods, main.findViewById<ViewGroup>(R.id.rg_add_calendar_detail_sex)).flatMap { group -> (0..1).map { group.getChildAt(it).findViewById<View>(R.id.iv_icon) } }
        // Each call writes and decodes a new screenshot. For every icon it samples the pixel at
        // the icon's horizontal centre, 2 px below its top, where a ring would be drawn. The pixel
        // counts as dark when its brightest channel is under 0x60: a grey of 40,40,40 is dark, and
        // white is not.
        fun ringed(name: String) = BitmapFactory.decodeFile(main.window.decorView.picture(name).path).let { shot ->
            icons.map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { shot.getPixel(it[0] + v.width / 2, it[1] + 2) }.let { maxOf(Color.red(it), Color.green(it), Color.blue(it)) < 0x60 } }
        }
        // These are icons 0 and 2, the first mood and the first relation.
        val chosen = listOf(icons[0], icons[2])
        chosen.forEach { main.touch(it) }
        assertEquals("a ring on the chosen mood and relation only (mood, mood, relation, relation)", listOf(true, false, true, false), ringed("add-calendar-detail-chosen.png"))
        // A second touch on the same pictures takes the choices back, so every sample must be
        // light again.
        chosen.forEach { main.touch(it) }
        assertEquals("no ring once the choices are taken back", listOf(false, false, false, false), ringed("add-calendar-detail-unchosen.png"))
    }

    @Test
    fun anEventAddedForTheDayLightsItsIcon() {
        // The new event starts an hour from now, so it falls on the same day only before 23:00.
        assumeTrue(LocalTime.now().hour < 23)
        val main = fertilityStart()
        main.touch(shown(main, R.string.im_shortcuts_add_details))
        idleUntil("the event icon") { main.findViewById<View>(R.id.iv_add_detail_event)?.isShown == true }
        main.touch(main.findViewById(R.id.iv_add_detail_event))
        idleUntil("the event form") { main.findViewById<View>(R.id.et_add_event_title)?.isShown == true }
        main.type(main.findViewById(R.id.et_add_event_title), "Visit")
        main.touch(main.findViewById(R.id.bt_done))
        idleUntil("the details again") { main.findViewById<View>(R.id.iv_add_detail_event)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.picture("add-calendar-detail-event.png")
        // The event icon marks a day with an event through its activated state, not through its
        // picture.
        assertTrue("the event icon lit for the day's event an hour from now", main.findViewById<View>(R.id.iv_add_detail_event).isActivated)
    }

    @Test
    fun anEventAtMidnightMarksItsDayOnTheDashboardCalendar() {
        val tomorrow = LocalDate.now().plusDays(1)
        // The dashboard's calendar shows this month only.
        assumeTrue(tomorrow.month == LocalDate.now().month)
        val main = fertilityStart()
        // A view still waiting for layout is left out, so the picture is never taken mid-layout.
        fun calendar() = main.window.decorView.allViews().firstOrNull { it is ImCalendarView && it.isShown && it.height > 0 && !it.isLayoutRequested }
        idleUntil("the dashboard's calendar") { calendar() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The picture taken before the event is the baseline that the after-picture is compared
        // with, pixel by pixel.
        val before = BitmapFactory.decodeFile(calendar()!!.picture("dashboard-calendar.png").path)

        main.touch(shown(main, R.string.im_shortcuts_add_details))
        idleUntil("the event icon") { main.findViewById<View>(R.id.iv_add_detail_event)?.isShown == true }
        main.touch(main.findViewById(R.id.iv_add_detail_event))
        idleUntil("the event form") { main.findViewById<View>(R.id.et_add_event_title)?.isShown == true }
        main.type(main.findViewById(R.id.et_add_event_title), "Visit")
        main.touch(main.findViewById(R.id.tv_add_event_pick_date))
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The platform picker counts months from 0, hence monthValue - 1.
        date.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        // The dialog's button lies in the dialog's own window, not the activity's, so the tools'
        // touch is used here, imported under another name so it does not clash with
        // Activity.touch.
        touchIn(date.getButton(DialogInterface.BUTTON_POSITIVE))
        main.touch(main.findViewById(R.id.tv_add_event_pick_time))
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Hour 0 and minute 0 put the event at midnight, the first instant of tomorrow.
        time.updateTime(0, 0)
        touchIn(time.getButton(DialogInterface.BUTTON_POSITIVE))
        main.touch(main.findViewById(R.id.bt_done))
        val events = GlobalContext.get().get<CalendarEventsRepository>()
        // The saved date-time is compared in its string form, so the date must be tomorrow and the
        // time exactly 00:00.
        idleUntil("the event saved for tomorrow at 00:00") { events.calendarEvents.any { it.dateTime.toString() == "${tomorrow}T00:00" } }
        idleUntil("the details again") { main.findViewById<View>(R.id.iv_add_detail_event)?.isShown == true }
        main.onBackPressed()
        idleUntil("the dashboard's calendar again") { calendar() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val view = calendar()!!
        val after = BitmapFactory.decodeFile(view.picture("dashboard-calendar-midnight-event.png").path)
        // The grid starts on the Monday on or before the 1st; tomorrow's column is where the picture changed.
        val column = (tomorrow.dayOfWeek.value - DayOfWeek.MONDAY.value)
        // Every differing pixel adds its x once, over the size both pictures share, so the check
        // below sees where the picture changed.
        val changed = (0 until minOf(before.width, after.width)).flatMap { x -> (0 until minOf(before.height, after.height)).filter { y -> before.getPixel(x, y) != after.getPixel(x, y) }.map { x } }
        // Example: a 720 px wide calendar gives cells of about 102.9 px, so column 3 spans about
        // 308.6 to 411.4 px. The check allows 2 px either side for a mark drawn on the edge.
        val cell = view.width / 7f
        assertTrue("tomorrow (column $column, ${cell * column}..${cell * (column + 1)} px) marked, the picture changed at x ${changed.distinct()}",
            changed.isNotEmpty() && changed.all { it >= cell * column - 2 && it <= cell * (column + 1) + 2 })
    }
}
