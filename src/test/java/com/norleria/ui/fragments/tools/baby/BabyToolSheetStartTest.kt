package com.norleria.ui.fragments.tools.baby

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.childStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.allViews
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** In a child's mode the bath tool, opened from the tools tab by touches, opens its sheet, whose save button shows its word and whose close a picture. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp") // a phone tall enough for the sheet's four fields and its buttons
class BabyToolSheetStartTest : AppStart() {
    @Test
    fun theBathSheetShowsSaveAndAClosePicture() {
        val main = childStart()
        val bathName = main.getString(R.string.im_tools_baby_bath)
        fun bathRow() = main.window.decorView.allViews().firstOrNull { it is TextView && it.text == bathName && it.isShown && it.width > 0 }
        touch(main.findViewById(R.id.element2))
        idleUntil("the bath tool in the tools tab") { bathRow() != null }
        touch(bathRow()!!)

        val bath = next(main) as BathActivity
        touch(bath.findViewById(R.id.add_button))
        val sheet = bath.findViewById<View>(R.id.inc_bottomsheet)
        idleUntil("the bath sheet") { sheet.isShown && sheet.top < bath.window.decorView.height }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val save = sheet.findViewById<View>(R.id.bottomsheet_save_button)
        assertEquals("Save", save.findViewById<TextView>(R.id.button_text_textview).text.toString())
        assertTrue("the sheet's save button is on screen", save.isShown && save.width > 0 && save.height > 0)
        val close = sheet.findViewById<ImageButton>(R.id.bottomsheet_close_imagebutton)
        assertTrue("the sheet's close has a picture and a size", close.drawable != null && close.width > 0 && close.height > 0)
        bath.window.decorView.picture("bath-sheet.png")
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
