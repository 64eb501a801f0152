/*
 * Defines the state, inputs and one-off events of a videos screen built on an MVI scheme. Marker
 * interfaces sort every action into async work or sync work, and sync work is further split into
 * state, single-event or logic handling. Intent carries user input and InternalIntent carries
 * loading and data setting. SingleEvent carries one-off outcomes.
 */
package com.norleria.imamma.videos.mvi.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object Videos {
    /**
     * Starts with an empty title, no elements and loading set to true, so the screen opens in its
     * loading state.
     */
    fun initialModel() = Model("", emptyList(), true)

    sealed interface Action
    /**
     * Each action kind pairs Action with a marker from com.norleria.mvi, so one sealed hierarchy
     * can be routed by intent kind.
     */
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        data class OpenVideo(val video: VideoModel.Video) : Intent(), LogicAction
        /**
         * Back is both a single event and a navigation action, so it can be handled as either.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    data class Model(
        val title: String,
        val videos: List<VideosElement>,
        val loading: Boolean,
    )

    /**
     * Model.videos is a list of these sections. Header entries may mix videos with advertising
     * slots, while the other two sections hold only videos.
     */
    sealed class VideosElement {
        data class HeaderVideos(val videos: List<VideoModel>) : VideosElement()

        data class NextVideos(val videos: List<VideoModel.Video>) : VideosElement()

        data class AllVideos(val videos: List<VideoModel.Video>) : VideosElement()

    }

    sealed class VideoModel {
        data class Video(
            val image: String,
            val label: String,
            val title: String,
            val description: String,
            val videoUrl: String,
        ) : VideoModel()

        data class Advertising(val spaceName: String, val index: Int) : VideoModel()

    }


    sealed class SingleEvent {
        object CouldNotOpenVideoType : SingleEvent(), SingleEventAction

        data class StartVideoPlayback(
            val businessVideo: BusinessVideo,
            val videosType: VideosType,
        ) : SingleEventAction

        object CouldNotGetVideosError : SingleEvent(), SingleEventAction

    }

    object InternalIntent {
        object LoadVideos : AsyncAction

        /**
         * Carries business videos rather than VideosElement sections.
         */
        data class SetData(val title: String, val videos: List<BusinessVideo>) : StateAction
    }


    const val INVALID_WEEK_SELECTION = -1
}
