/*
 * Turns an OpenVideo intent into a playback event by finding the first loaded video whose
 * urlMobile equals the tapped video's videoUrl. With no match, including before data loads, the
 * flow is empty and nothing plays.
 */
package com.norleria.imamma.videos.mvi.handlers

import com.norleria.imamma.videos.mvi.models.IMState
import com.norleria.imamma.videos.mvi.models.Videos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal object LogicActionHandler {
    fun handle(logicAction: Videos.LogicAction, state: IMState): Flow<Videos.SyncAction> =
        when (logicAction) {
            is Videos.Intent.OpenVideo ->
                state.videos.firstOrNull { it.urlMobile == logicAction.video.videoUrl }
                    ?.let { flowOf(Videos.SingleEvent.StartVideoPlayback(businessVideo = it, videosType = state.videosType)) }
                    ?: emptyFlow()
        }
}
