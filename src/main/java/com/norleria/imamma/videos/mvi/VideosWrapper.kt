/*
 * Adapts the videos screen to the navigation ComponentWrapper contract. It holds the three
 * dependencies and, on each createComponent call, builds a new VideosFactory from them and returns
 * the component that factory creates.
 */
package com.norleria.imamma.videos.mvi

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.videos.mvi.models.IMState
import com.norleria.imamma.videos.mvi.models.Videos
import com.norleria.imamma.videos.mvi.models.VideosType
import com.norleria.imamma.videos.repository.VideosRepository
import com.norleria.mvi.component.AbsComponent

class VideosWrapper(
    private val videosType: VideosType,
    private val videosRepository: VideosRepository,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<Videos.Model, Videos.Action, Videos.SingleEventAction, Videos.Action, IMState, Videos.SingleEventAction>() {

    /**
     * Each call constructs a separate factory, so no component state is shared between calls.
     */
    override fun createComponent(): AbsComponent<Videos.Model, Videos.Action, Videos.SingleEventAction, Videos.Action, IMState, Videos.SingleEventAction> =
        VideosFactory(videosType = videosType, videosRepository = videosRepository, appInteractorManager = appInteractorManager).createComponent()
}
