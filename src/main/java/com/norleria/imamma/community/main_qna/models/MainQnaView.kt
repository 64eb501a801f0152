/*
 * Declares the contract for a paged question feed screen built on an MVI view: the states it can
 * show, one-off events for navigation and feedback, and the intents it accepts. Each intent also
 * takes part in the Action hierarchy, which splits actions into asynchronous ones and synchronous
 * ones, the latter being state changes or single events. InternalAction holds results reported
 * during loading, which are actions but not intents. Feed entries mix questions with advertising
 * slots.
 */
package com.norleria.imamma.community.main_qna.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.imamma.community.models.BaseQna
import com.norleria.mvi.AbstractMviView
import kotlinx.datetime.LocalDateTime

/**
 * The type arguments are, in order, the state, the one-off event and the input types declared
 * below.
 */
abstract class MainQnaView :
    AbstractMviView<MainQnaView.Model, MainQnaView.SingleEvent, MainQnaView.Intent>() {

    sealed interface Action

    /**
     * A SyncAction is either a StateAction or a SingleEventAction, since both extend it.
     */
    sealed interface SyncAction: Action

    sealed interface AsyncAction: Action

    sealed interface StateAction: SyncAction

    sealed interface SingleEventAction: SyncAction

    sealed class Intent {
        object LoadQnas : Intent(), AsyncAction
        object LoadNextPage : Intent(), AsyncAction
        object OpenCategories : Intent(), SingleEventAction
        object OpenOrderings : Intent(), SingleEventAction
        /**
         * Counts as both an AsyncAction and a StateAction, so one selection falls into both
         * branches of the Action hierarchy.
         */
        data class SelectCategory(val category: QnaCategory) : Intent(), AsyncAction, StateAction
        data class SelectOrdering(val ordering: QnaOrder) : Intent(), AsyncAction, StateAction
        data class GoToQna(val qna: QnaItem.Qna) : Intent(), SingleEventAction
        object GoToNewQna : Intent(), SingleEventAction
        data class QnaDeleted(val qnaId: Long) : Intent(), StateAction
        data class QnaUpdated(val qna: BaseQna) : Intent(), StateAction
        data class QnaCreated(val qna: BaseQna) : Intent(), StateAction
    }

    /**
     * Declared outside Intent, so these values can be handled as actions but never sent as an
     * Intent.
     */
    object InternalAction {
        object LoadingStarted : StateAction
        object NextPageLoadingStarted : StateAction
        data class LoadingFailed(val errorMessage: String, val error: KTError?) : StateAction
        /**
         * Unlike NextPageSuccess, carries the category and order, which are the fields
         * Model.Loaded needs.
         */
        data class Success(
            val items: List<QnaItem>,
            val morePagesAvailable: Boolean,
            val category: QnaCategory,
            val order: QnaOrder,
        ) : StateAction
        object NextPageFailed : StateAction
        data class NextPageSuccess(
            val items: List<QnaItem>,
            val morePagesAvailable: Boolean,
        ) : StateAction
        /**
         * Has the same fields as SingleEvent.SilentError, with error defaulting to null in both.
         */
        data class SilentError(val message: String, val error: KTError? = null) : SingleEventAction
        data class UpdateExternalState(val externalState: ExternalState) : StateAction
    }

    sealed class SingleEvent {
        object BannedBottomFeedback : SingleEvent()
        data class SilencedBottomFeedback(val silencedUntil: LocalDateTime) : SingleEvent()
        object NeedLoginBottomFeedback : SingleEvent()
        object GoToNewQna : SingleEvent()
        data class GoToQna(val qna: QnaItem.Qna) : SingleEvent()
        data class GoToOrderings(val ordering: List<Ordering>) : SingleEvent()
        data class GoToCategories(val categories: List<Category>) : SingleEvent()
        data class SilentError(val message: String, val error: KTError? = null) : SingleEvent()
    }

    sealed class QnaItem {
        data class Qna(
            override val serverID: Long,
            override val content: String,
            override val attachment: String?,
            override val username: String,
            override val avatar: String?,
            override val date: LocalDateTime,
            override val commentsCount: Int,
            override val category: QnaCategory
        ) : QnaItem(), BaseQna

        /**
         * Holds an index as well as spaceName.
         */
        data class Advertising(
            override val spaceName: String,
            val index: Int
        ) : QnaItem(), BaseAdvertising
    }

    /**
     * Pairs the mixed item list with the status of its next page.
     */
    data class Questions(val items: List<QnaItem>, val nextPageStatus: NextPageStatus)

    data class Ordering(val order: QnaOrder, val selected: Boolean)
    data class Category(val category: QnaCategory, val selected: Boolean)

    sealed class Model {
        object Loading : Model()
        data class Error(val errorMessage: String, val ktError: KTError?) : Model()
        /**
         * Keeps the selected category and ordering alongside the questions.
         */
        data class Loaded(
            val category: QnaCategory,
            val ordering: QnaOrder,
            val questions: Questions
        ) : Model()
    }
}
