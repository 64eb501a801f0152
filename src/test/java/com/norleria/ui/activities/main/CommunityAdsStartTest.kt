package com.norleria.ui.activities.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import com.norleria.AppHostRunner
import com.norleria.carosello.ads.ui.AdImageView
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The community's chat list shows its ad card after the third thematic room, the Q&A list before the 7th question
 * (the ad pictures are decoded as a device does, with native graphics).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityAdsStartTest : AppStart() {
    @Test
    fun theChatAndQuestionListsShowTheirAdCards() {
        val activity = startToFirstScreen(appStatus = 2).first
        (activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(2) as LayoutRadioButton).layout!!.performClick()
        val community = activity.findViewById<View>(R.id.fl_container)
        fun ad(space: String) = community.allViews().filterIsInstance<AdImageView>()
            .any { it.isShown && it.loaded() && it.adLoader.spaceName() == space }
        // Scrolls the shown list up by half the screen, a finger's drag, until the ad has come and loaded.
        fun scrollTo(space: String) = idleUntil("the $space ad card") {
            ad(space).also { shown ->
                val view = community.allViews().firstOrNull { it is RootForTest && it.isShown }
                if (shown || view == null) return@also
                val start = SystemClock.uptimeMillis()
                fun send(action: Int, y: Float) {
                    view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                }
                send(MotionEvent.ACTION_DOWN, view.height * 0.8f)
                for (step in 1..10) send(MotionEvent.ACTION_MOVE, view.height * (0.8f - 0.05f * step))
                send(MotionEvent.ACTION_UP, view.height * 0.3f)
            }
        }
        scrollTo("chat_main")
        ComposeScreen(activity).click(activity.getString(R.string.im_community_questions))
        scrollTo("qna_main")
    }
}
