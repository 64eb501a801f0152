/*
 * On the first resume, reads the arguments, optionally resolves a VideoTracking implementation by
 * name from Koin, and starts loading the video URL with its ad URL. With no arguments it navigates
 * back. Progress and close events go to the tracker when one exists, and player errors are logged
 * remotely with the URL, tracking name and ad state.
 */
package com.norleria.business.logic.generic

import com.norleria.business.actions.generic.VideoPlayerActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.generic.VideoPlayerScreen
import com.norleria.business.tracking.VideoTracking
import com.norleria.data.RemoteDebug

import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier

class VideoPlayerViewModel : AbsViewModel<VideoPlayerScreen>(), VideoPlayerActions {

    var loadAction: (String, String?) -> Unit = { _, _ -> }

    var videoUrl: String? = null
    var playingAds: Boolean = false

    private var tracking: VideoTracking? = null

    override fun resumed() {
        super.resumed()
        // didInit is set only inside the arguments block, so setup runs once and only when
        // arguments exist.
        if (!didInit) {
            // apply returns its receiver, so the comparison is true only when arguments is null.
            if (arguments?.apply {
                    // Without a name, tracking stays null and progress and close do nothing. init
                    // runs only when data is non-null.
                    trackingImplName?.let { qualifier ->
                        tracking = get<VideoTracking>(StringQualifier(qualifier))
                        data?.also {
                            tracking?.init(it)
                        }
                    }
                    videoUrl = url
                    loadAction(url, adsUrl)
                    didInit = true
                } == null) {
                back()
            }
        }
    }

    override fun progress(p: Float, seconds: Int) {
        tracking?.progress(p, seconds)
    }

    override fun close(seconds: Int) {
        tracking?.interrupt(seconds)
    }

    override fun error(e: Exception) {
        RemoteDebug.log(
            "Video player error ($this) for implementation \"${arguments?.trackingImplName}\". Is playing ads: $playingAds. Video: \"${arguments?.url}\"", e
        )
    }
}
