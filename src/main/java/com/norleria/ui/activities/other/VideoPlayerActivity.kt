/*
 * Plays a video full screen with ExoPlayer and can put IMA ads before it. It reports playback
 * progress and the closing position to the view model. onCreate builds the player and styles the
 * view, and onStart registers listeners and gives the view model a load callback. That callback
 * either plays the URL directly or wraps it in an ads source. A 16 ms timer sends progress only
 * while content plays without ads, and the controller's visibility drives the system bars and the
 * close button.
 */
package com.norleria.ui.activities.other

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.device.DeviceListener
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.logic.generic.VideoPlayerViewModel
import com.norleria.business.screens.generic.VideoPlayerScreen
import com.norleria.business.toSeconds
import com.norleria.ui.R
import com.norleria.ui.activities.AbsActivity
import com.norleria.ui.utils.styling.blackStatusBar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_video_player.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoPlayerActivity :
    AbsActivity<VideoPlayerScreen, VideoPlayerViewModel>(),
    Player.EventListener,
    DeviceListener,
    MediaSourceEventListener,
    AdsLoader.EventListener,
    AdErrorEvent.AdErrorListener,
    AdEvent.AdEventListener,
    StyledPlayerControlView.VisibilityListener {

    override val vm: VideoPlayerViewModel by viewModel()

    override val layout: Int = R.layout.activity_video_player

    /**
     * Built in onCreate and released in onDestroy; every other method expects it to be
     * initialized.
     */
    lateinit var player: SimpleExoPlayer

    /**
     * At most one timer is kept: pollProgress cancels any earlier one before scheduling, and stop
     * cancels and clears it.
     */
    private var pollTimer: Timer? = null

    /** Set once onBackPressed has reported the closing position. */
    private var closeReported = false

    /** The loader of the current ads source, if any; released when ads are dropped or at destroy. */
    private var adsLoader: ImaAdsLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vv_video_player.controllerAutoShow = true
        vv_video_player.setShowFastForwardButton(false)
        vv_video_player.setShowRewindButton(false)
        vv_video_player.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        vv_video_player.setControllerVisibilityListener(this)
        blackStatusBar()

        i_close.setOnClickListener { onBackPressed() }

        player = SimpleExoPlayer.Builder(this).build()
        // fullScreenListener is a property initialized during construction, so it is already set
        // when onCreate runs.
        window.decorView.setOnSystemUiVisibilityChangeListener(fullScreenListener)
    }

    override fun onStart() {
        super.onStart()
        player.addDeviceListener(this)
        player.addListener(this)
        vv_video_player.setControllerHideDuringAds(true)
        // load only runs when the view model invokes this callback; onStart runs on every return
        // to the foreground, so the callback is registered again each time.
        vm.loadAction = { url, ads -> load(url, ads) }
    }

    override fun onResume() {
        super.onResume()
        vv_video_player.player = player
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the player's millisecond position converted by toSeconds, unless onBackPressed
        // has already reported it.
        if (!closeReported) vm.close(player.currentPosition.toSeconds().toInt())
        // The polling timer is cancelled before the player is released.
        stop()
        releaseAdsLoader()
        release()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        vm.close(player.currentPosition.toSeconds().toInt())
        closeReported = true
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_IDLE -> FirebaseCrashlytics.getInstance().log("State: Idle")
            Player.STATE_BUFFERING -> FirebaseCrashlytics.getInstance().log("State: Buffering")
            Player.STATE_READY -> FirebaseCrashlytics.getInstance().log("State: Ready")
            Player.STATE_ENDED -> FirebaseCrashlytics.getInstance().log("State: Ended")
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Logs both URLs as a breadcrumb before recording the exception, so the crash report shows
        // which video and ad tag failed.
        FirebaseCrashlytics.getInstance().log("Video: ${vm.arguments?.url} Ads: ${vm.arguments?.adsUrl}")
        FirebaseCrashlytics.getInstance().recordException(error)
        vm.error(error)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
        FirebaseCrashlytics.getInstance().log(deviceInfo.toString())
    }

    private fun load(url: String, adsUrl: String?) {
        // With no usable ad URL the plain item plays and polling starts at once. On the ads path,
        // polling waits for ALL_ADS_COMPLETED or for playVideoWithoutAds.
        if (adsUrl.isNullOrBlank()) {
            player.addMediaItem(MediaItem.fromUri(Uri.parse(url)))
            pollProgress()
        } else {
            val imaSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
            // Ad UI language follows the device locale, for example "en" or "de".
            imaSettings.language = Locale.getDefault().language
            val context = this
            val imaAdsLoader = ImaAdsLoader.Builder(context)
                .setImaSdkSettings(imaSettings)
                .setAdErrorListener(this)
                .setAdEventListener(this)
                .buildForAdTag(Uri.parse(adsUrl))
            // The loader is bound to the player before the ads source is added and prepared.
            releaseAdsLoader()
            adsLoader = imaAdsLoader
            imaAdsLoader.setPlayer(player)
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, getString(R.string.app_name))
            )
            val mediaSource = DefaultMediaSourceFactory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            val adsMediaSource =
                AdsMediaSource(mediaSource, DataSpec(Uri.parse(adsUrl)), adsUrl, DefaultMediaSourceFactory(dataSourceFactory), imaAdsLoader, vv_video_player)
            player.addMediaSource(adsMediaSource)
        }
        // Both paths share prepare and play.
        player.prepare()
        player.play()
    }

    private fun pollProgress() {
        pollTimer?.cancel()
        pollTimer = null
        pollTimer = Timer().apply {
            // TimerTask runs on a background thread, so each tick hops to the UI thread before
            // reading the player. The first tick comes after 16 ms, then one every 16 ms.
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // The fraction divides position by duration floored at 1, so the divisor
                        // is never zero or negative. Example: 30000 ms of 120000 ms gives 0.25.
                        vm.progress(
                            player.currentPosition / player.duration.toFloat().coerceAtLeast(1f),
                            player.currentPosition.toSeconds().toInt()
                        )
                    }
                }
            }, 16, 16)
        }
    }

    private fun pause() {
        player.pause()
    }

    private fun stop() {
        pollTimer?.cancel()
        pollTimer = null
    }

    private fun release() {
        player.release()
    }

    private fun releaseAdsLoader() {
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
    }

    override fun onAdError(event: AdErrorEvent?) {
        // An empty VAST response is not recorded. Any ad error, even a null event, still falls
        // back to plain content.
        if (event != null && event.error.errorCode != AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
            FirebaseCrashlytics.getInstance().recordException(event.error)
        }
        playVideoWithoutAds()
    }

    override fun onAdEvent(event: AdEvent?) {
        when (event?.type) {
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                pollProgress()
            }
            // Clicking an ad also drops the ads and restarts the content without them.
            AdEvent.AdEventType.CLICKED -> playVideoWithoutAds()
            else -> {}
        }
    }

    private fun playVideoWithoutAds() {
        val videoUrl = vm.videoUrl
        // If the view model has no video URL, nothing changes and the player stays as it was.
        videoUrl?.let {
            // Resetting clears the playlist, so the ads source is removed before the plain item is
            // added.
            player.stop(true)
            releaseAdsLoader()
            player.addMediaItem(MediaItem.fromUri(Uri.parse(it)))
            player.prepare()
            player.play()
            pollProgress()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus returns, full screen is restored and the close button hidden.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        i_close.visibility = View.GONE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun showSystemUI() {
        i_close.visibility = View.VISIBLE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    override fun onVisibilityChange(visibility: Int) {
        // Controls shown means bars and close button shown; controls gone means full screen again.
        when (visibility) {
            View.VISIBLE -> showSystemUI()
            View.GONE -> hideSystemUI()
        }
    }

    // Shows the player controls once the navigation bar is visible again
    val fullScreenListener = View.OnSystemUiVisibilityChangeListener { visibility ->
        if (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
            vv_video_player.showController()
        }
    }
}
