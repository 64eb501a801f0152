/*
 * Bridges an MVI store and Compose for the user's activity tabs: models given to render land in a
 * MutableStateFlow that ShowCurrentActivityTab collects, and that composable's callbacks go back
 * out as Intents through dispatch. The two bottom-feedback single events run constructor
 * callbacks, while all other events go to externalEvent. setSelectedActivityFilter maps a tab
 * index to an ActivityFilter before dispatching it.
 */
package com.norleria.ui.my_activities.views

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.norleria.imamma.community.activity.enums.ActivityFilter
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.models.ActivityPageStatus
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.imamma.community.activity.models.CommunityActivityView.Action
import com.norleria.imamma.community.activity.models.CommunityActivityView.Intent
import com.norleria.imamma.community.activity.models.CommunityActivityView.Model
import com.norleria.imamma.community.activity.models.CommunityActivityView.SingleEvent
import com.norleria.imamma.community.activity.models.LoadingState
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.mvi.AbstractMviView
import com.norleria.ui.my_activities.CurrentActivityTab

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * singleEvent calls only these three constructor callbacks, so the caller decides how each event
 * is shown or routed.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
class MyActivitiesViewImpl(
    private val externalEvent: (event: SingleEvent) -> Unit,
    private val showBannedBottomFeedback: () -> Unit,
    private val showLoginBottomFeedback: () -> Unit
) : AbstractMviView<Model, SingleEvent, Action>(), KoinComponent {

    //Inject data used
    private val appInteractorManager: AppInteractorManager by inject()

    /**
     * Starting page status used until the first render: an empty list, no pagination key, no
     * further pages and a Loading state.
     */
    private val initialModelStatus = ActivityPageStatus(
        activityItems = listOf(),
        pagingData = null,
        morePagesAvailable = false,
        nextPageStatus = NextPageStatus.Idle,
        loadingState = LoadingState.Loading,
        messageError = "",
        error = null
    )

    /**
     * Holds the latest model and starts on the Notification filter, which is also the filter
     * setSelectedActivityFilter falls back to.
     */
    val state = MutableStateFlow(value = Model(
        activityFilterSelected = ActivityFilter.Notification,
        activityPageStatus = initialModelStatus
    ))

    override fun render(model: Model) {
        // The whole value is replaced, so every collectAsState reader recomposes; a model equal to
        // the current one emits nothing.
        state.value = model
    }

    override fun singleEvent(singleEvent: SingleEvent) {

        when(singleEvent) {
            is SingleEvent.ShowBannedBottomFeedback ->{
                showBannedBottomFeedback()
            }
            is SingleEvent.ShowLoginBottomFeedback ->{
                showLoginBottomFeedback()
            }
            else-> externalEvent(singleEvent)
        }
    }

    fun setSelectedActivityFilter(activityFilterSelected: Int) {

        // Tab index mapping: 1 gives Question, 2 gives Answer, and 0 or any other value, negatives
        // included, gives Notification.
        val currentFilter = when(activityFilterSelected){
            1-> ActivityFilter.Question
            2-> ActivityFilter.Answer
            else-> ActivityFilter.Notification
        }
        dispatch(CommunityActivityView.Intent.SelectActivityFilter(activityFilter = currentFilter))
    }

    @ExperimentalMaterialApi
    @Composable
    fun ShowCurrentActivityTab() {

        val modelState = state.collectAsState()
        // Read from the global app state, so the tab recomposes when that state flow emits a new
        // value.
        val userGender = appInteractorManager.stateFlow.collectAsState().value.userGender

        // Taps become GoToQna: a notification passes its question and comment IDs, a question
        // passes no comment, and an answer passes its answerID as the comment.
        CurrentActivityTab(
            activityPageStatus = modelState.value.activityPageStatus,
            activityFilterSelected = modelState.value.activityFilterSelected,
            onNextPage = { dispatch(Intent.RequestNextPage) },
            onUserTapNotification = {
                dispatch(Intent.GoToQna(idQuestion = it.qnaID, idComment = it.commentID))},
            onUserTapQuestion = { dispatch(Intent.GoToQna(idQuestion = it.serverID, idComment = null)) },
            onUserTapAnswer = { dispatch(Intent.GoToQna(idQuestion = it.serverID, idComment = it.answerID)) },
            userGender = userGender
        )
    }
}
