package com.norleria.ui.fragments.tools.baby

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import com.norleria.AppHostRunner
import com.norleria.ibitextfield.IBITextField
import com.norleria.imamma.IMC
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.childStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.allViews
import com.norleria.ui.picture
import java.time.Duration
import java.time.LocalDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.datetime.toKotlinLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * In a child's mode, on the start's 360x640 dp screen, a baby tool opened from the tools tab by touches opens its sheet
 * by Add: the bath sheet's save button shows its word, a finger's height tall, and its close a picture; the food
 * screen's choices read their words, the food sheet's fields their labels, its note takes a keyboard's words under a
 * label that reads on the white sheet, and it saves a meal; a finger's drag on the bottle picker sets an amount that
 * the bottle sheet saves, its field labelled and in ml and its save button a finger's height tall; the growth sheet's
 * weight, prefilled with the last one, takes a new one from the keyboard.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BabyToolSheetStartTest : AppStart() {
    @Test
    fun theBathSheetShowsSaveAndAClosePicture() {
        val (bath, sheet) = openTheSheet(R.string.im_tools_baby_bath)
        val save = sheet.findViewById<View>(R.id.bottomsheet_save_button)
        assertEquals("Save", save.findViewById<TextView>(R.id.button_text_textview).text.toString())
        assertTrue("the sheet's save button is on screen, 48 dp tall or more", save.isShown && save.width > 0 && save.height / save.resources.displayMetrics.density >= 48)
        val close = sheet.findViewById<ImageButton>(R.id.bottomsheet_close_imagebutton)
        assertTrue("the sheet's close has a picture and a size", close.drawable != null && close.width > 0 && close.height > 0)
        bath.window.decorView.picture("bath-sheet.png")
    }

    @Test
    fun theFoodSheetSavesAMeal() {
        val (food, sheet) = openTheSheet(R.string.im_tools_baby_meal)
        val meat = food.findViewById<View>(R.id.meat_imageview)
        val meatWord = (meat.parent as ViewGroup).run { getChildAt(indexOfChild(meat) + 1) as TextView }
        assertEquals("the word under the meat choice", food.getString(R.string.Instrument_Food_Meat), meatWord.text.toString())
        val labels = listOf(R.id.manual_date_ibitextfield, R.id.manual_time_ibitextfield, R.id.class_ibitextfield, R.id.type_ibitextfield, R.id.notes_ibitextfield)
            .map { sheet.findViewById<View>(it).findViewById<TextView>(R.id.label_textview) }
        assertEquals(listOf("Date", "Time", "Typology", "Category", "Note"), labels.map { it.text.toString() })
        assertTrue("the labels have a size", labels.all { it.isShown && it.width > 0 && it.height > 0 })
        val category = sheet.findViewById<IBITextField>(R.id.type_ibitextfield)
        touch(category.findViewById(R.id.input_textview))
        val fish = food.getString(R.string.Instrument_Food_Fish)
        val categories = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        idleUntil("the meal's categories") { categories.childCount > 0 }
        touch(categories.allViews().first { it is TextView && it.text == fish })
        idleUntil("the meal's category chosen") { category.text == fish }
        val notes = sheet.findViewById<IBITextField>(R.id.notes_ibitextfield)
        type(notes, "Loved the fish")
        assertEquals("Loved the fish", notes.text)
        assertTrue("the focused note's label reads on white", ColorUtils.calculateContrast(labels[4].currentTextColor, Color.WHITE) >= 4.5)
        food.window.decorView.picture("food-sheet.png")
        touch(sheet.findViewById(R.id.bottomsheet_save_button))
        val list = next(food).findViewById<View>(R.id.items_recyclerview)
        idleUntil("the saved meal listed") { list.allViews().any { it.id == R.id.value_textview && (it as TextView).text == fish } }
    }

    @Test
    fun aDragOnTheBottleSetsTheAmountTheSheetSaves() {
        var amount = ""
        val (bottle, sheet) = openTheSheet(R.string.im_tools_baby_biberon) { screen ->
            val picker = screen.findViewById<View>(R.id.bottle_picker)
            idleUntil("the bottle picker on screen") { picker.isShown && picker.height > 0 }
            drag(picker.findViewById(R.id.draggable_view), -picker.findViewById<View>(R.id.empty_imageview).height / 2f)
            amount = picker.findViewById<TextView>(R.id.value_textview).text.toString()
            screen.window.decorView.picture("bottle-dragged.png")
        }
        assertTrue("the dragged amount ($amount)", amount.matches(Regex("[1-9][0-9]* ml")))
        val field = sheet.findViewById<IBITextField>(R.id.amount_ibitextfield)
        assertEquals(amount, "${field.text} ${field.suffix}")
        assertEquals("Amount", field.findViewById<TextView>(R.id.label_textview).text.toString())
        val save = sheet.findViewById<View>(R.id.bottomsheet_save_button)
        assertTrue("the sheet's save button is on screen, 48 dp tall or more", save.isShown && save.height / save.resources.displayMetrics.density >= 48)
        bottle.window.decorView.picture("bottle-sheet.png")
        touch(save)
        val list = next(bottle).findViewById<View>(R.id.items_recyclerview)
        idleUntil("the saved bottle listed") { list.allViews().any { it.id == R.id.end_textview && (it as TextView).text == amount } }
    }

    @Test
    fun theGrowthSheetSavesAWeightTypedOverTheLastOne() {
        val main = childStart { child ->
            suspendCoroutine { done -> get<IMC>().tools().weightsRepository()
                .add(BusinessModelProvider.weight(LocalDateTime.now().minusDays(1).toKotlinLocalDateTime(), 3.5f, ""), child) { done.resume(Unit) } }
        }
        val (growth, sheet) = openTheSheet(R.string.im_tools_baby_growth, main, R.id.add_weight_layout, R.id.weight_inc_bottomsheet)
        val weight = sheet.findViewById<IBITextField>(R.id.manual_value_ibitextfield)
        assertEquals("the last weight prefilled", "3.5", weight.text)
        type(weight, "4.25")
        growth.window.decorView.picture("growth-weight-sheet.png")
        touch(sheet.findViewById(R.id.bottomsheet_save_button))
        val list = next(growth).findViewById<View>(R.id.items_recyclerview)
        idleUntil("the typed weight listed") { list.allViews().any { it.id == R.id.value_textview && (it as TextView).text == "4.25 kg" } }
    }

    /** A finger's touch on [field], then [words] typed as a soft keyboard does. */
    private fun type(field: IBITextField, words: String) {
        val input = field.findViewById<EditText>(R.id.input_textview)
        touch(input)
        input.onCreateInputConnection(EditorInfo())!!.commitText(words, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens by touches the tools tab, the tool named [tool] and (after [before] on its screen) its sheet [sheetId] (by [add]): the tool's screen and its sheet. */
    private fun openTheSheet(tool: Int, main: Activity = childStart(), add: Int = R.id.add_button, sheetId: Int = R.id.inc_bottomsheet, before: (Activity) -> Unit = {}): Pair<Activity, View> {
        val name = main.getString(tool)
        fun row() = main.window.decorView.allViews().firstOrNull { it is TextView && it.text == name && it.isShown && it.width > 0 }
        touch(main.findViewById(R.id.element2))
        idleUntil("the tool in the tools tab") { row() != null }
        touch(row()!!)

        val screen = next(main)
        before(screen)
        touch(screen.findViewById(add))
        val sheet = screen.findViewById<View>(sheetId)
        idleUntil("the sheet") { sheet.isShown && sheet.top < screen.window.decorView.height }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return screen to sheet
    }

    /** A finger down at the middle of [view], moving [dy] px down in steps, then up. */
    private fun drag(view: View, dy: Float) {
        idleUntil("${view.javaClass.simpleName} on screen") { view.isShown && view.width > 0 && view.height > 0 }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, to: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, to, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, y)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, y + dy * step / 10)
        send(MotionEvent.ACTION_UP, y + dy)
    }

    /** A finger down and up at the middle of [view], once it is laid out on screen. */
    private fun touch(view: View) {
        idleUntil("${view.javaClass.simpleName} on screen") { view.isShown && view.width > 0 && view.height > 0 }
        // As a finger scrolls first to a row below the fold.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val start = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
