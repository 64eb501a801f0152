package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.composeTexts
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/**
 * From the status-2 start, a tap on the tab bar's third item opens the community screen, which draws its content;
 * its questions page (with the questions other users asked at the stand-in) lays its filter tabs and the question
 * out within the screen, and a tap on the question opens it with the answer bar.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityTabStartTest : AppStart() {
    @Test
    fun theCommunityTabShowsItsChatAndQuestions() {
        val (activity, drawnUntil) = questionsPage()
        val screen = ComposeScreen(activity)
        val asked = "Is it normal to feel so tired in the first weeks?" // the stand-in's first question (v2/qna.json)
        drawnUntil("the question on the page") { screen.shows(asked) }
        val width = activity.window.decorView.width
        fun shown(text: String, tappable: Boolean = false) = screen.nodes().first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { shown -> shown.text == text } == true &&
                (!tappable || it.config.getOrNull(SemanticsActions.OnClick) != null)
        }.boundsInRoot
        val category = shown(activity.getString(R.string.im_community_v2_all_categories))
        val ordering = shown(activity.getString(R.string.im_community_v2_categories_order_popular))
        val question = shown(asked, tappable = true)
        assertTrue("tabs $category and $ordering side by side on screen", category.width > width / 6 && ordering.width > width / 6 && category.right <= ordering.left && ordering.right <= width)
        assertTrue("question $question across the screen", question.height > 0 && question.width > width / 2)

        screen.click(asked)
        screen.waitFor(activity.getString(R.string.im_question_detail_answer_placeholder))
    }
}

/**
 * From the status-2 start, taps the tab bar's third item and the community's questions tab; gives the activity and
 * a wait that draws the window as it polls, as a device's frames draw it: a Compose page lays out what changed as it
 * is drawn (Robolectric's windows are not drawn by themselves).
 */
internal fun questionsPage(): Pair<FragmentActivity, (String, () -> Boolean) -> Unit> {
    val activity = startToFirstScreen(appStatus = 2).first
    (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(2) as LayoutRadioButton).layout!!.performClick()
    val chat = activity.getString(R.string.im_community_v2_chat)
    val questions = activity.getString(R.string.im_community_questions)
    idleUntil("the community's tabs on screen") {
        activity.findViewById<android.view.View>(R.id.fl_container).composeTexts().containsAll(listOf(chat, questions))
    }
    ComposeScreen(activity).click(questions)
    val window = activity.window.decorView
    val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
    return activity to { what, done -> idleUntil(what) { window.draw(frame); done() } }
}

/**
 * A finger opens the questions' category sheet, then the activity is made anew from its saved state, as on a rotation
 * or after process death: the sheet the system restores has lost its content and could not be closed, so it does not
 * stay on the screen.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunitySheetRecreateStartTest : AppStart() {
    @Test
    fun aSheetOpenOnARotationDoesNotStayEmpty() {
        val (activity, drawnUntil) = questionsPage()
        val screen = ComposeScreen(activity)
        val all = activity.getString(R.string.im_community_v2_all_categories)
        drawnUntil("the category tab") { screen.shows(all) }
        screen.drag(screen.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { shown -> shown.text == all } == true }, 0f)
        val sheetTitle = activity.getString(R.string.im_questions_filter_by)
        drawnUntil("the category sheet") { screen.windows().size > 1 && screen.shows(sheetTitle) }
        screen.picture("community-sheet-open")
        // The activity is stopped, saves its state and goes, and the system makes it anew from that state.
        val state = Bundle()
        (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>)
            .pause().stop().saveInstanceState(state).destroy()
        val again = ComposeScreen(Robolectric.buildActivity(MainActivity::class.java).setup(state).get())
        repeat(3) { again.picture("community-sheet-recreated") }
        assertEquals("windows after the rotation: ${again.windows()}, on screen: ${again.texts()}", 1, again.windows().size)
    }
}
