/*
 * Builds the videos screen component. It seeds the state from the chosen VideosType and from the
 * app's mode and fertility state, starts with a LoadVideos intent, and routes each kind of action
 * to its handler object. Async actions reach the repository, logic actions pick a video to play,
 * and state actions produce a new IMState, which mapper turns into the UI model. Single events
 * pass straight through, and no navigation action maps to a screen.
 */
package com.norleria.imamma.videos.mvi

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.videos.mvi.handlers.AsyncActionHandler
import com.norleria.imamma.videos.mvi.handlers.LogicActionHandler
import com.norleria.imamma.videos.mvi.handlers.StateActionHandler
import com.norleria.imamma.videos.mvi.models.IMState
import com.norleria.imamma.videos.mvi.models.Videos
import com.norleria.imamma.videos.mvi.models.VideosType
import com.norleria.imamma.videos.mvi.models.birthDate
import com.norleria.imamma.videos.mvi.models.pregnancyWeek
import com.norleria.imamma.videos.mvi.models.toModel
import com.norleria.imamma.videos.repository.VideosRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class VideosFactory(
    private val videosType: VideosType,
    private val videosRepository: VideosRepository,
    appInteractorManager: AppInteractorManager
) :
    AppInteractorComponentFactory<Videos.Model, IMState, Videos.SingleEventAction, Videos.Action, Videos.SyncAction, Videos.AsyncAction, Videos.LogicAction, Videos.StateAction, Videos.SingleEventAction>(
        appInteractorManager = appInteractorManager
    ) {

    override fun mapper(state: IMState): Videos.Model = state.toModel()

    /**
     * The title and list start empty and are filled only when LoadVideos yields SetData. birthDate
     * and pregnancyWeek are read once here, which is why AsyncActionHandler checks them before
     * loading.
     */
    override fun initialState() = IMState(
        videosType = videosType,
        title = "",
        videos = listOf(),
        birthDate = birthDate(videosType, appInteractorManager.appMode()),
        pregnancyWeek = pregnancyWeek(videosType, appInteractorManager.fertilityState())
    )

    override fun bootstrap(): Flow<Videos.Action> = flowOf(Videos.InternalIntent.LoadVideos)

    override fun asyncAction(state: IMState, action: Videos.AsyncAction): Flow<Videos.SyncAction> =
        AsyncActionHandler.handle(
            state = state,
            action = action,
            videosRepository = videosRepository
        )

    override fun logicAction(state: IMState, action: Videos.LogicAction): Flow<Videos.SyncAction> =
        LogicActionHandler.handle(logicAction = action, state = state)

    override fun stateAction(state: IMState, syncAction: Videos.StateAction): IMState =
        StateActionHandler.handle(state = state, action = syncAction)

    /**
     * Returns null for every navigation action, so this component declares no routes.
     */
    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? = null

    /**
     * Forwards the event unchanged; intent and state play no part in the result.
     */
    override fun singleEventAction(
        intent: Videos.Action,
        syncAction: Videos.SingleEventAction,
        state: IMState
    ): Videos.SingleEventAction = syncAction
}
