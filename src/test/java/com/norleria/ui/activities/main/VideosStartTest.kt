package com.norleria.ui.activities.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import org.junit.Test
import org.junit.runner.RunWith

/** The pregnant dashboard's footer opens the Videos page; a tap on a video's picture plays the video through. */
@RunWith(AppHostRunner::class)
class VideosStartTest : AppStart() {
    @Test
    fun aVideoOfTheVideosPagePlaysThrough() {
        val activity = pregnantStart()
        val screen = ComposeScreen(activity)
        // The footer comes once the dashboard's cards are in.
        idleUntil("the footer's videos") { runCatching { screen.tapView(activity.getString(R.string.im_status_dashboard_footer_pregnancy_birth_video)) }.isSuccess }
        val title = "Pregnancy video, week 20" // content/v2/videos.json
        screen.waitFor(title)
        // The card's picture, above its title, takes the tap (the title has no click action).
        val nodes = screen.nodes()
        nodes.take(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == title } == true })
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        startedVideoPlaysThrough(activity)
    }
}
