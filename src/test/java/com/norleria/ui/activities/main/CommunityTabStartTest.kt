package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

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
