/*
 * Plays one YouTube video full screen, taking the video id from the screen the navigator resolved
 * for this activity. The player view observes the activity lifecycle. Once the player reports
 * ready, the video is loaded or cued at the view model's stored time. Each second the player
 * reports is written back to that time, so a recreated activity continues where playback stopped.
 */
package com.norleria.ui.activities.other

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norleria.business.logic.fitness.YouTubeViewModel
import com.norleria.business.screens.fitness.YouTubeScreen
import com.norleria.ui.R
import com.norleria.ui.utils.styling.whiteStatusBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import kotlinx.android.synthetic.main.activity_youtube.*
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class YouTubeActivity : AppCompatActivity() {
    private val vm: YouTubeViewModel by viewModel()
    private val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youtube)

        val screen = (navigator as AndroidNavigator).screenResolver.getScreen<YouTubeScreen>(this)

        // Registering the player view as a lifecycle observer lets it follow the activity's pause,
        // resume and destroy events.
        lifecycle.addObserver(yt_video)

        yt_video.enterFullScreen()

        yt_video.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Resume from the last position remembered by the view model
                youTubePlayer.loadOrCueVideo(
                    lifecycle,
                    screen.videoId,
                    vm.time
                )
            }

            // This is called repeatedly during playback, and keeping the view model current is
            // what lets onReady resume after recreation.
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                vm.time = second
            }
        })

        this.whiteStatusBar()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Leaves the full screen mode entered in onCreate.
        yt_video.exitFullScreen()
    }
}
