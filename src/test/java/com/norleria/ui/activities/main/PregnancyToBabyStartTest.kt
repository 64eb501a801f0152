package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * A user 36 weeks pregnant taps the dashboard's baby-is-born card and its sheet's first button; on the pregnancy to
 * baby screen she opens the birth-date field's picker, moves the day wheel by one and confirms: the field shows
 * the picked date.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PregnancyToBabyStartTest : AppStart() {
    @Test
    fun theBirthDateFieldShowsThePickedDate() {
        val activity = pregnantStart(weeks = 36)
        val screen = ComposeScreen(activity)
        // The window is drawn as a device's frames draw it: Compose lays out what changed as it is drawn (Robolectric's
        // windows are not drawn by themselves).
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        fun settled(what: String, done: () -> Boolean) = idleUntil(what) { window.draw(frame); done() }
        fun settle(seconds: Long) = (System.nanoTime() + seconds * 1_000_000_000).let { end -> settled("a pause") { System.nanoTime() > end } }
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        // The card and the field answer a finger (a touch, no click action): down and up on them.
        fun touch(node: SemanticsNode) = screen.drag(node, 0f)

        val card = activity.getString(R.string.im_baby_mode_to_baby_title)
        settled("the baby-is-born card") { screen.shows(card) }
        settle(3)
        touch(screen.nodes().first { text(it) == card })
        screen.click(activity.getString(R.string.im_baby_mode_to_baby_bottom_cta_primary))
        settled("the pregnancy to baby screen") { screen.shows(activity.getString(R.string.im_birth_confirm_birth_date)) }
        settle(2)
        val format = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        fun field() = screen.nodes().last { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.matches(Regex("\\d\\d/\\d\\d/\\d{4}")) == true }
        fun fieldDate() = LocalDate.parse(field().config[SemanticsProperties.EditableText].text, format)
        val before = fieldDate()

        touch(field())
        screen.waitFor(activity.getString(R.string.im_date_day))
        val wheels = screen.nodes().filter { text(it) != null }
        val day = wheels.indexOfFirst { text(it) == activity.getString(R.string.im_date_day) } + 2
        // The next day, unless the wheel ends there (then the day before).
        val next = text(wheels[day + 1])!!.isNotEmpty()
        screen.drag(wheels[day], (if (next) -1.5f else 1.5f) * wheels[day].size.height)
        screen.click(activity.getString(R.string.im_cellphonefield_prefix_buttonconfirm))
        val picked = before.plusDays(if (next) 1 else -1)
        settled("the picked date in the field") { fieldDate() == picked }
    }
}
