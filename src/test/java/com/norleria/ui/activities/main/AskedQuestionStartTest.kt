package com.norleria.ui.activities.main

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * On the questions page a user asks a question (the add button, the editor's text, a category, publish), then picks
 * the Recent order: her question is listed.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskedQuestionStartTest : AppStart() {
    @Test
    fun anAskedQuestionIsListedUnderRecent() {
        val (activity, drawnUntil) = questionsPage()
        val screen = ComposeScreen(activity)
        val popular = activity.getString(R.string.im_community_v2_categories_order_popular)
        val publish = activity.getString(R.string.im_question_editor_button_publish)
        val asked = "Which cream helps against stretch marks?"
        drawnUntil("the questions") { screen.shows(popular) }
        screen.click(activity.getString(R.string.im_community_v2_add_question_icon_description))
        drawnUntil("the editor") { screen.shows(publish) }
        screen.type(0, asked)
        val noCategory = activity.getString(R.string.im_community_v2_no_category)
        screen.click(noCategory)
        screen.click(activity.getString(R.string.im_community_pregnancy))
        drawnUntil("the category picked") { !screen.shows(noCategory) }
        screen.click(publish)
        drawnUntil("the questions again") { !screen.shows(publish) && screen.shows(popular) }

        // The ordering tab answers a touch on its indicator, under the tab's text.
        screen.drag(screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == popular } == true }, 0f)
        screen.click(activity.getString(R.string.im_community_v2_categories_order_recent))
        drawnUntil("the asked question under Recent") { screen.shows(asked) }
    }
}
