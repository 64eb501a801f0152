package com.norleria.ui.activities.main

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The pregnant dashboard's footer opens the Videos page; a tap on a video's picture plays the video through. The
 * dashboard's video shortcut plays the video of the pregnancy's week.
 */
@RunWith(AppHostRunner::class)
class VideosStartTest : AppStart() {
    @Test
    fun aVideoOfTheVideosPagePlaysThrough() {
        val activity = pregnantStart()
        val screen = ComposeScreen(activity)
        // The footer comes once the dashboard's cards are in.
        idleUntil("the footer's videos") { runCatching { screen.tapView(activity.getString(R.string.im_status_dashboard_footer_pregnancy_birth_video)) }.isSuccess }
        // The page's first video (BackendV2.videos has one a week): the week's, or the next to come where the app's
        // pregnancy state kept the week it had before the pregnancy was in.
        screen.waitFor("Pregnancy video, week ")
        val title = screen.texts().first { it.startsWith("Pregnancy video, week ") }
        // The card's picture, above its title, takes the tap (the title has no click action).
        val nodes = screen.nodes()
        nodes.take(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == title } == true })
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        startedVideoPlaysThrough(activity)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVideoShortcutPlaysTheVideoOfWeek9() {
        val activity = pregnantStart(weeks = 8)
        idleUntil("the shortcut") { activity.findViewById<View>(R.id.i_shortcuts_1)?.run { isShown && height > 0 } == true }
        println("Shortcuts: ${activity.findViewById<View>(R.id.sc_shortcuts).picture("video-shortcuts.png")}")
        // The dashboard may set its cards anew after a first look: the finger goes to the shortcut on the screen, again
        // where the one it went for was replaced or pushed off the screen meanwhile (an ad popup that came up is closed
        // first, as a user does).
        idleUntil("the shortcut touched") { activity.findViewById<View>(R.id.i_shortcuts_1)?.let { runCatching { activity.touch(it) }.getOrDefault(false) } == true }
        val player = startedVideoPlaysThrough(activity)
        println("Player: ${player.window.decorView.picture("video-shortcut-player.png")}")
        assertEquals("https://api.app-backend.example/api/v2/pages/video-809.mp4", player.player.currentMediaItem?.playbackProperties?.uri.toString())
    }
}
