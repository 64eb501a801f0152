package com.norleria.ui.activities.main

import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.composeTexts
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import org.junit.Test
import org.junit.runner.RunWith

/** From the status-2 start, a tap on the tab bar's third item opens the community screen, which draws its content. */
@RunWith(AppHostRunner::class)
class CommunityTabStartTest : AppStart() {
    @Test
    fun theCommunityTabShowsItsChatAndQuestions() {
        val activity = startToFirstScreen(appStatus = 2).first
        (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(2) as LayoutRadioButton).layout!!.performClick()
        val chat = activity.getString(R.string.im_community_v2_chat)
        val questions = activity.getString(R.string.im_community_questions)
        idleUntil("the community's tabs on screen") {
            activity.findViewById<android.view.View>(R.id.fl_container).composeTexts().containsAll(listOf(chat, questions))
        }
    }
}
