package com.norleria.ui.activities.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.activities.other.VideoPlayerActivity
import com.norleria.ui.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The pregnant dashboard's footer opens the birth class: its eight modules of two lessons; a lesson plays through. */
@RunWith(AppHostRunner::class)
class BirthClassStartTest : AppStart() {
    @Test
    fun theBirthClassListsItsModulesAndPlaysALesson() {
        val activity = pregnantStart()
        ComposeScreen(activity).tapView(activity.getString(R.string.im_status_dashboard_footer_pregnancy_birth_class))
        fun list() = activity.window.decorView.allViews().firstOrNull { it.id == R.id.rv_birth_class } as RecyclerView?
        idleUntil("the modules") { list()?.adapter?.itemCount == 16 && list()!!.childCount > 0 }
        val adapter = list()!!.adapter!!
        assertEquals(8, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 })
        val first = list()!!.getChildAt(0)
        assertEquals("Stand-in course 1", first.findViewById<TextView>(R.id.tv_birth_class_module_title).text)

        first.findViewById<View>(R.id.iv_birth_class_module_video_1).performClick()
        var lesson: android.content.Intent? = null
        idleUntil("the lesson") { shadowOf(activity).nextStartedActivity?.also { lesson = it } != null }
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, lesson).setup().get().player
        idleUntil("the lesson played through") { player.playbackState == Player.STATE_ENDED || player.playerError != null }
        assertNull(player.playerError)
        assertEquals(1000L, player.duration)
    }
}
