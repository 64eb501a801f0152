/*
 * Turns the screen's asynchronous intents into streams of synchronous actions for loading the
 * question list, with behaviour that depends on the current loading state. The handle method picks
 * a per-state branch; each branch either starts a repository query or returns a single
 * SilentError. getQnas runs a full reload and reports the category and order it actually used,
 * while getNextPage appends one more page using the stored paging data. Every returned flow is
 * cold, so nothing is fetched until the caller collects it.
 */
package com.norleria.imamma.community.main_qna

import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.enums.toBusinessQnaCategory
import com.norleria.imamma.community.enums.toBusinessQnaOrder
import com.norleria.imamma.community.main_qna.models.MainQnaState
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.main_qna.models.MainQnaView.Intent
import com.norleria.imamma.community.main_qna.models.MainQnaView.InternalAction
import com.norleria.imamma.community.main_qna.models.MainQnaView.SyncAction
import com.norleria.imamma.community.main_qna.models.toQnaItem
import com.norleria.imamma.community.models.InternalLoadingState
import com.norleria.imamma.qna.repository.QnaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

object MainQnaAsyncActionHandler {
    /**
     * The branch is chosen only by state.loadingState, so the same intent can start a fetch in one
     * state and be rejected in another, e.g. LoadNextPage only does anything once loading has
     * succeeded.
     */
    fun handle(
        state: MainQnaState,
        asyncAction: MainQnaView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<SyncAction> {
        return when (state.loadingState) {
            InternalLoadingState.Unloaded -> unloaded(state, asyncAction, qnaRepository)
            InternalLoadingState.Loading -> loading(state, asyncAction)
            InternalLoadingState.Error -> error(state, asyncAction, qnaRepository)
            InternalLoadingState.Success -> success(state, asyncAction, qnaRepository)
        }
    }

    private fun unloaded(
        state: MainQnaState,
        asyncAction: MainQnaView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<MainQnaView.SyncAction> = when (asyncAction) {
        // Before the first load only LoadQnas is honoured; any other intent becomes a SilentError
        // whose text is the intent and the state rendered as strings.
        Intent.LoadQnas -> getQnas(qnaRepository, state.selectedCategory, state.selectedOrdering)
        else -> flowOf(InternalAction.SilentError("$asyncAction on $state"))
    }

    /**
     * While a full load is in flight every async intent is rejected, so this handler never starts
     * a second request on top of a running one.
     */
    private fun loading(
        state: MainQnaState,
        asyncAction: MainQnaView.AsyncAction,
    ): Flow<MainQnaView.SyncAction> = flowOf(InternalAction.SilentError("$asyncAction on $state"))

    private fun error(
        state: MainQnaState,
        asyncAction: MainQnaView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<MainQnaView.SyncAction> = when (asyncAction) {
        // From the error state LoadQnas acts as a retry with the category and order already stored
        // in the state.
        Intent.LoadQnas -> getQnas(qnaRepository, state.selectedCategory, state.selectedOrdering)
        else -> flowOf(InternalAction.SilentError("$asyncAction on $state"))
    }

    private fun success(
        state: MainQnaState,
        asyncAction: MainQnaView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<MainQnaView.SyncAction> = when (asyncAction) {
        // The when has no else branch, so every async intent has to be listed here for it to
        // compile; a new AsyncAction subtype must be given a case.
        Intent.LoadQnas -> getQnas(qnaRepository, state.selectedCategory, state.selectedOrdering)
        Intent.LoadNextPage -> getNextPage(state, qnaRepository)
        is Intent.SelectCategory -> getQnas(qnaRepository, asyncAction.category, state.selectedOrdering)
        is Intent.SelectOrdering -> getQnas(qnaRepository, state.selectedCategory, asyncAction.ordering)
    }


    /**
     * The request is made without pagingData, so the repository's default paging applies and the
     * result replaces the list rather than extending it.
     */
    private fun getQnas(
        qnaRepository: QnaRepository,
        category: QnaCategory,
        order: QnaOrder,
    ): Flow<MainQnaView.SyncAction> = flow {
        // LoadingStarted is emitted before the suspending call, so the state is already Loading by
        // the time a second intent arrives and gets rejected.
        emit(InternalAction.LoadingStarted)

        val businessOrder = order.toBusinessQnaOrder()
        val businessCategory = category.toBusinessQnaCategory()
        qnaRepository.allQuestions(order = businessOrder, category = businessCategory).let { result ->
            when {
                result.isFailure -> {
                    emit(InternalAction.LoadingFailed("Error loading Qnas", result.error))
                }
                else -> {
                    val value = result.value
                    // For SelectCategory and SelectOrdering the queried values differ from the
                    // state's, so the action carries them back with the result.
                    emit(InternalAction.Success(
                        items = value.list.map { it.toQnaItem() },
                        morePagesAvailable = value.morePagesAvailable,
                        category = category,
                        order = order,
                    ))
                }
            }
        }
    }

    private fun getNextPage(
        state: MainQnaState,
        qnaRepository: QnaRepository,
    ): Flow<MainQnaView.SyncAction> = flow {
        // The flow completes without emitting anything unless paging is Idle, so repeated scroll
        // triggers while a page is loading, failed or exhausted are dropped silently.
        if (state.questions.nextPageStatus != NextPageStatus.Idle) return@flow

        emit(InternalAction.NextPageLoadingStarted)
        val order = state.selectedOrdering.toBusinessQnaOrder()
        val category = state.selectedCategory.toBusinessQnaCategory()
        // Only the page number advances; for example page 0 becomes 1. The other PagingData field
        // is copied unchanged from the state.
        val nextPageData = state.pagingData.copy(page = state.pagingData.page + 1)
        qnaRepository.allQuestions(order = order, category = category, pagingData = nextPageData).let { result ->
            when {
                result.isFailure -> {
                    // Unlike LoadingFailed, this action carries no message or error, so the reason
                    // for the failure is dropped here.
                    emit(InternalAction.NextPageFailed)
                }
                else -> {
                    val value = result.value
                    emit(InternalAction.NextPageSuccess(
                        items = value.list.map { it.toQnaItem() },
                        morePagesAvailable = value.morePagesAvailable,
                    ))
                }
            }
        }
    }
}
