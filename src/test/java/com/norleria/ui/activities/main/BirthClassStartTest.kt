package com.norleria.ui.activities.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.norleria.AppHostRunner
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.features.PremiumCustomScreen
import com.norleria.models.enums.PremiumCustomType
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.activities.other.VideoPlayerActivity
import com.norleria.ui.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        val list = birthClass(activity)
        val adapter = list.adapter!!
        assertEquals(8, (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 })
        val first = list.getChildAt(0)
        assertEquals("Stand-in course 1", first.findViewById<TextView>(R.id.tv_birth_class_module_title).text)

        // The lesson's picture takes its place in the row, so there is something to tap.
        val picture = first.findViewById<View>(R.id.iv_birth_class_module_video_1)
        assertTrue("picture ${picture.width}x${picture.height}", picture.isShown && picture.width > 0 && picture.height > 0)
        picture.performClick()
        startedVideoPlaysThrough(activity)
    }
}

/** A user who skipped registration taps a lesson of a module that requires a login: the birth class's premium screen, whose arrow returns. */
@RunWith(AppHostRunner::class)
class BirthClassSkippedRegistrationStartTest : AppStart() {
    @Test
    fun aLessonTapWithoutAnAccountOpensTheBirthClassPremiumScreen() {
        val activity = pregnantStart(loggedIn = false)
        val second = birthClass(activity).getChildAt(2)
        assertEquals("Stand-in course 2", second.findViewById<TextView>(R.id.tv_birth_class_module_title).text)
        second.findViewById<View>(R.id.iv_birth_class_module_video_1).performClick()
        fun screens(f: List<Fragment>): List<Any?> = f.flatMap { listOf((it as? ViewComponent<*>)?.vm?.arguments) + screens(it.childFragmentManager.fragments) }
        idleUntil("the premium screen") { PremiumCustomScreen(PremiumCustomType.BirthClass) in screens(activity.supportFragmentManager.fragments) }
        // Its back arrow is seen, and a tap on it returns to the birth class.
        fun back() = activity.findViewById<View>(R.id.iv_premium_custom_back)
        idleUntil("the back arrow seen") { back()?.run { isShown && width > 0 && height > 0 } == true }
        back().performClick()
        idleUntil("the birth class again") { PremiumCustomScreen(PremiumCustomType.BirthClass) !in screens(activity.supportFragmentManager.fragments) && activity.findViewById<View>(R.id.rv_birth_class)?.isShown == true }
    }
}

/** Opens the birth class from the pregnant dashboard's footer; gives its list once the modules are in it. */
private fun birthClass(activity: FragmentActivity): RecyclerView {
    // The footer comes once the dashboard's cards are in.
    idleUntil("the footer's birth class") { runCatching { ComposeScreen(activity).tapView(activity.getString(R.string.im_status_dashboard_footer_pregnancy_birth_class)) }.isSuccess }
    fun list() = activity.window.decorView.allViews().firstOrNull { it.id == R.id.rv_birth_class } as RecyclerView?
    idleUntil("the modules") { list()?.adapter?.itemCount == 16 && list()!!.childCount > 0 }
    return list()!!
}

/** The video player [activity] started last plays its clip (the stand-in's one-second clip) to its end, with no source error; gives the player's screen. */
internal fun startedVideoPlaysThrough(activity: FragmentActivity): VideoPlayerActivity {
    var video: android.content.Intent? = null
    idleUntil("the video player") { shadowOf(activity).nextStartedActivity?.also { video = it } != null }
    val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().get()
    val player = screen.player
    idleUntil("the video played through") { player.playbackState == Player.STATE_ENDED || player.playerError != null }
    assertNull(player.playerError)
    assertEquals(1000L, player.duration)
    return screen
}
