/*
 * Reduces the current MainQnaState and a state action to the next state, always by returning a
 * copy and never by mutating. A full load replaces the question list and resets the page counter
 * to 0. A next-page result appends items and increments the counter, so the page counts extra
 * pages appended since the last full load. Deleting, updating or creating a question edits the
 * loaded list directly, without a reload. The when is an expression with no else branch, so it
 * must cover every StateAction subtype.
 */
package com.norleria.imamma.community.main_qna

import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.enums.nextPageStatusFromMorePagesAvailable
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_qna.models.MainQnaState
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.main_qna.models.MainQnaView.InternalAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.QnaItem
import com.norleria.imamma.community.main_qna.models.MainQnaView.Questions
import com.norleria.imamma.community.main_qna.models.toQnaItem
import com.norleria.imamma.community.models.InternalLoadingState

object MainQnaStateActionHandler {
    fun handle(state: MainQnaState, stateAction: MainQnaView.StateAction): MainQnaState {
        return when (stateAction) {
            is MainQnaView.InternalAction.Success -> {
                // Besides the items, the category and order that were actually loaded are stored,
                // overwriting any earlier selection, and paging starts over.
                state.copy(
                    loadingState = InternalLoadingState.Success,
                    selectedCategory = stateAction.category,
                    selectedOrdering =  stateAction.order,
                    questions = Questions(
                                items = stateAction.items,
                                nextPageStatus = nextPageStatusFromMorePagesAvailable(stateAction.morePagesAvailable)
                    ),
                    pagingData = state.pagingData.copy(page = 0)
                )
            }

            InternalAction.LoadingStarted -> {
                state.copy(
                    loadingState = InternalLoadingState.Loading
                )
            }
            is MainQnaView.InternalAction.LoadingFailed -> {
                // The previously loaded questions stay in place; only the loading status and the
                // error fields change.
                state.copy(
                    loadingState = InternalLoadingState.Error,
                    errorMessage = stateAction.errorMessage,
                    error = stateAction.error
                )
            }
            InternalAction.NextPageLoadingStarted -> {
                state.copy(
                    questions = state.questions.copy(
                        nextPageStatus = NextPageStatus.Loading
                    )
                )
            }
            is MainQnaView.InternalAction.NextPageSuccess -> {
                // Example: at page 0 with 10 items, a next page of 10 items gives 20 items and
                // page 1.
                state.copy(
                    loadingState = InternalLoadingState.Success,
                    questions = Questions(
                        items = state.questions.items + stateAction.items,
                        nextPageStatus = nextPageStatusFromMorePagesAvailable(stateAction.morePagesAvailable)
                    ),
                    pagingData = state.pagingData.copy(page = state.pagingData.page + 1)
                )
            }

            is MainQnaView.Intent.SelectCategory -> {
                // This only stores the choice; as a pure reducer it starts no reload itself.
                state.copy(selectedCategory = stateAction.category)
            }
            is MainQnaView.Intent.SelectOrdering -> {
                state.copy(selectedOrdering = stateAction.ordering)
            }
            InternalAction.NextPageFailed -> {
                // A failed next page returns to Idle rather than an error status, so the list and
                // paging stay as they were and another page can be requested.
                state.copy(
                    questions = state.questions.copy(
                        nextPageStatus = NextPageStatus.Idle
                    )
                )
            }
            is InternalAction.UpdateExternalState -> {
                state.copy(externalState = stateAction.externalState)
            }
            is MainQnaView.Intent.QnaDeleted -> {
                state.copy(
                    questions = state.questions.copy(
                        items = state.questions.items.filter {
                            // Only Qna entries whose serverID matches are dropped; other item
                            // kinds always survive the filter.
                            !(it is QnaItem.Qna && it.serverID == stateAction.qnaId)
                        }
                    )
                )
            }
            is MainQnaView.Intent.QnaUpdated -> {
                state.copy(
                    questions = state.questions.copy(
                        items = state.questions.items.map {
                            // Matching entries are replaced where they stand, so list order is
                            // kept; every other item passes through unchanged.
                            when(it) {
                                is QnaItem.Qna -> if (it.serverID == stateAction.qna.serverID) stateAction.qna.toQnaItem() else it
                                else -> it
                            }
                        }
                    )
                )
            }
            is MainQnaView.Intent.QnaCreated -> {
                // A new question is shown at the top only when it matches the current filter and recent ordering
                if (state.selectedOrdering == QnaOrder.Recent && (state.selectedCategory == QnaCategory.AllCategories || state.selectedCategory == stateAction.qna.category)) {
                    // Example: with Recent ordering and AllCategories the new item becomes first;
                    // with Popular ordering the state is returned unchanged whatever the category.
                    state.copy(
                        questions = state.questions.copy(
                            items = listOf(stateAction.qna.toQnaItem()) + state.questions.items
                        ),
                    )
                } else {
                    state
                }
            }
        }
    }
}
