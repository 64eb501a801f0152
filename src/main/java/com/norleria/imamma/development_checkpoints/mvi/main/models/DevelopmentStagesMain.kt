/*
 * Declares the contract for a development-stages screen: the model states it can show, the intents
 * the user can send, the one-off events it emits and the internal intents it handles. Every intent
 * and event carries a marker from the Action hierarchy. That marker classes it as asynchronous, or
 * as a synchronous state change, single event or logic step. The screen starts in Loading and
 * moves to Success or Error.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.models.business.CorporateArticle
import com.norleria.imamma.development_checkpoints.models.business.Months
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.tools.models.business.Child
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object DevelopmentStagesMain {

    /**
     * Returns the Loading singleton, so every new screen starts with no data and no error.
     */
    fun initialModel(): Model.Loading {
        return Model.Loading
    }

    /**
     * Each concrete intent implements one of the narrower markers below, never Action alone.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        object Reload : AsyncAction, Intent()
        /**
         * Back is both a single event and a NavigateBack navigation action.
         */
        object Back : SingleEventAction, NavigationAction.NavigateBack, Intent()
        /**
         * Choosing a month filter is marked as a state change rather than a one-off event.
         */
        data class FilterSelected(val monthFilter: MonthFilter) : StateAction, Intent()
        data class ArticleSelected(val article: Article) : SingleEventAction, Intent()
        object OpenInfo : SingleEventAction, Intent()
        object OpenCheckPoints : SingleEventAction, Intent()
    }

    sealed class SingleEvent {
        data class OpenInfo(
            val corporateLabel: String,
            val corporateArticle: CorporateArticle
        ) : SingleEventAction, SingleEvent()

        data class OpenArticles(
            val fullArticleSelected: DevelopmentStagesFullArticle
        ) : SingleEventAction, SingleEvent()

        /**
         * Carries one of the two TopFeedbackError cases declared below.
         */
        data class ShowTopFeedback(
            val error: TopFeedbackError
        ) : SingleEventAction, SingleEvent()
    }

    sealed class TopFeedbackError {
        object CorporateInfoNotAvailable : TopFeedbackError()
        object ArticleNotFound : TopFeedbackError()
    }

    sealed class Model {
        object Loading : Model()

        data class Success(
            val childName: String,
            val monthFilters: List<MonthFilter>,
            val articles: List<Article>
        ) : Model()

        /**
         * Both fields are nullable, so an Error may hold a message, an error, both or neither.
         */
        data class Error(
            val errorMessage: String?,
            val error: KTError?
        ) : Model()
    }

    /**
     * A plain class used only to group nested types, none of which extend Intent.
     */
    class InternalIntent {

        object LoadDevelopmentsData : AsyncAction

        object Loading : StateAction
        data class LoadFailed(
            val errorMessage: String,
            val error: KTError?
        ) : StateAction

        data class Success(
            val corporateLabel: String,
            val corporateArticle: CorporateArticle,
            val monthFilter: List<MonthFilter>,
            val months: Months,
            val checks: Checks
        ) : StateAction

        data class UpdateCheckpoints(val checks: Checks) : StateAction

        /**
         * Marked both as a single event and as a NavigateTo navigation action.
         */
        data class OpenCheckPoints(val check: Checks, val child: Child) : SingleEventAction,
            NavigationAction.NavigateTo
    }
}
