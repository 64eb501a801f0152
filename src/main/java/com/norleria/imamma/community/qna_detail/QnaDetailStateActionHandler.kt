/*
 * Computes the next Q&A detail screen state from the current state and an incoming action, always
 * returning a new value through data class copies and never mutating the input. handle dispatches
 * on the three state kinds. Unloaded and error states react only to a loaded question and to
 * external-state updates, and the unloaded state also reacts to a load failure. The loaded state
 * handles every action. Private extension helpers build the first loaded state and update single
 * answers, matched by serverID.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.enums.nextPageStatusFromMorePagesAvailable
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.qna_detail.models.QnaDetailState
import com.norleria.imamma.community.qna_detail.models.QnaDetailState.ErrorState
import com.norleria.imamma.community.qna_detail.models.QnaDetailState.LoadedState
import com.norleria.imamma.community.qna_detail.models.QnaDetailState.UnloadedState
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Answers
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Intent.QnaUpdated
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Intent.RemoveImage
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Intent.SetImage
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Intent.SetOrdering
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.Intent.SetText
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.InternalActions
import com.norleria.imamma.community.qna_detail.models.QnaDetailView.StateAction
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.paging.PagingData

object QnaDetailStateActionHandler {

    /**
     * The when has no else branch, so adding a new QnaDetailState subtype fails to compile until
     * it gets a handler here.
     */
    fun handle(state: QnaDetailState, stateAction: StateAction): QnaDetailState {
        return when (state) {
            is UnloadedState -> handleUnloadedState(state, stateAction)
            is LoadedState -> handleLoadedState(state, stateAction)
            is ErrorState -> handleErrorState(state, stateAction)
        }
    }

    private fun handleErrorState(
        state: ErrorState,
        stateAction: StateAction
    ): QnaDetailState {
        // Starts as the unchanged state, so any action not matched below, such as like or upload
        // actions, is ignored while in error.
        var newState: QnaDetailState = state
        when (stateAction) {
            is InternalActions.QuestionLoaded -> newState = state.questionLoaded(stateAction)
            is InternalActions.UpdateExternalState -> newState =
                state.copy(externalState = state.externalState.copy(
                    logged = stateAction.externalState.logged,
                    banned = stateAction.externalState.banned,
                    silenced = stateAction.externalState.silenced,
                    username = stateAction.externalState.username
                ))
            else -> {}
        }
        return newState
    }

    private fun handleUnloadedState(
        state: UnloadedState,
        stateAction: StateAction
    ): QnaDetailState {
        var newState: QnaDetailState = state
        // LoadQuestionFailed moves to ErrorState with ordering reset to Popular and keeps only the
        // external state; the error handler has no failure branch, so repeated failures keep the
        // same error state.
        when (stateAction) {
            is InternalActions.QuestionLoaded -> newState = state.questionLoaded(stateAction)
            is InternalActions.LoadQuestionFailed -> newState =
                ErrorState(
                    QnaOrder.Popular,
                    state.externalState
                )
            is InternalActions.UpdateExternalState -> newState =
                state.copy(externalState = state.externalState.copy(
                    logged = stateAction.externalState.logged,
                    banned = stateAction.externalState.banned,
                    silenced = stateAction.externalState.silenced,
                    username = stateAction.externalState.username
                ))
            else -> {}
        }
        return newState
    }

    private fun handleLoadedState(
        state: LoadedState,
        stateAction: StateAction
    ): QnaDetailState {

        // This when is used as an expression, so it must cover every StateAction. QuestionLoaded
        // replaces the question, ordering and answers and resets the page to 0, but keeps the
        // draft text, image, upload and report flags. NextPageLoaded appends answers and advances
        // the page: page 1 with 20 items plus 20 new ones becomes page 2 with 40.
        val newState = when (stateAction) {
            InternalActions.LoadingNextPage -> state.loadingNextPage()

            is InternalActions.QuestionLoaded -> state.copy(
                question = with(QnaDetailUtils) { stateAction.qna.toQnaDetailViewQna(state.externalState.username) },
                selectedOrdering = stateAction.ordering,
                answers = state.answers.copy(
                    items = stateAction.answers,
                    nextPageStatus = nextPageStatusFromMorePagesAvailable(stateAction.morePagesAvailable)
                ),
                pagingData = state.pagingData.copy(page = 0),
                loadingQuestion = false
            )

            is InternalActions.NextPageLoaded -> state.copy(
                answers = state.answers.copy(
                    items = state.answers.items + stateAction.answers,
                    nextPageStatus = nextPageStatusFromMorePagesAvailable(stateAction.morePagesAvailable)
                ),
                pagingData = state.pagingData.copy(page = state.pagingData.page + 1),
                loadingAnswers = false
            )

            // Failure returns the list status to Idle so the next page can be requested again, and
            // it leaves the page counter unchanged.
            InternalActions.LoadNextPageFailed -> state.loadNextPageFailed()

            is InternalActions.UpdateExternalState -> state.copy(externalState = state.externalState.copy(
                logged = stateAction.externalState.logged,
                banned = stateAction.externalState.banned,
                silenced = stateAction.externalState.silenced,
                username = stateAction.externalState.username
            ))

            InternalActions.QuestionReported -> state.questionReported()
            is InternalActions.AnswerReported -> state.answerReported(stateAction.answer)
            is InternalActions.AnswerLikeToggled -> state.answerLikeToggled(stateAction.answer)
            is SetOrdering -> state.setOrdering(stateAction.ordering)
            // A reload failure while loaded keeps the data on screen and only clears the loading
            // flag, unlike the unloaded case, which switches to ErrorState.
            InternalActions.LoadQuestionFailed -> state.copy(loadingQuestion = false)
            InternalActions.LoadingQuestion -> state.copy(loadingQuestion = true)
            is SetImage -> state.copy(imageAttachment = state.imageAttachment.copyWithImage(stateAction.image))
            RemoveImage -> state.copy(imageAttachment = state.imageAttachment.copyWithoutImage())
            is SetText -> state.copy(replyText = stateAction.text)
            // isUploading is cleared on both failure and completion, but only completion clears
            // the draft text and image, so a failed upload keeps the draft.
            InternalActions.UploadInProgress -> state.copy(isPublishingReply = true)
            InternalActions.UploadFailed -> state.copy(isPublishingReply = false)
            is InternalActions.UploadCompleted -> state.copy(
                replyText = "",
                isPublishingReply = false,
                imageAttachment = state.imageAttachment.copyWithoutImage()
            )
            is InternalActions.AnswerDeleted -> state.copy(
                answers = state.answers.copy(
                    items = state.answers.items.filter { it.serverID != stateAction.answer.serverID }
                )
            )

            is QnaUpdated -> state.copy(question = with(QnaDetailUtils) { stateAction.qna.toQnaDetailViewQna(state.externalState.username) })
        }
        return newState
    }

    /**
     * Builds a fresh loaded state from either non-loaded kind. The draft, image and flags start
     * empty, paging restarts at page 0 stamped with the current time, and the answers status
     * reflects whether more pages are available.
     */
    private fun QnaDetailState.questionLoaded(stateAction: InternalActions.QuestionLoaded): LoadedState =
        LoadedState(
            externalState = this.externalState,
            question = with(QnaDetailUtils) { stateAction.qna.toQnaDetailViewQna(this@questionLoaded.externalState.username) },
            selectedOrdering = stateAction.ordering,
            answers = Answers(
                items = stateAction.answers,
                nextPageStatus = nextPageStatusFromMorePagesAvailable(stateAction.morePagesAvailable)
            ),
            replyText = "",
            reportedByMe = false,
            isPublishingReply = false,
            pagingData = PagingData(lastCreatedDateTime = currentLocalDateTime(), page = 0),
            imageAttachment = ImageAttachment(),
            loadingQuestion = false,
            loadingAnswers = false
        )

    private fun LoadedState.answerLikeToggled(
        answerToLike: QnaDetailView.Answer
    ): LoadedState =
        copy(
            answers = answers.copy(
                items = answers.items.map { answer ->
                    if (answer.serverID == answerToLike.serverID) {
                        // Unliking decrements but never goes below zero, so 0 likes with likedByMe
                        // true stays 0; liking adds one, so 3 becomes 4.
                        if (answer.likedByMe) {
                            answer.copy(
                                numLikes = (answer.numLikes - 1).coerceAtLeast(0),
                                likedByMe = false
                            )
                        }
                        else
                            answer.copy(
                                numLikes = answer.numLikes + 1,
                                likedByMe = true
                            )
                    } else
                        answer
                }
            )
        )

    /**
     * Sets the list status and isLoadingNextPage together so the two loading indicators stay in
     * step; loadNextPageFailed and NextPageLoaded clear both.
     */
    private fun LoadedState.loadingNextPage(): LoadedState =
        copy(
            answers = answers.copy(nextPageStatus = NextPageStatus.Loading),
            loadingAnswers = true
        )

    private fun LoadedState.loadNextPageFailed(): LoadedState =
        copy(
            answers = answers.copy(nextPageStatus = NextPageStatus.Idle),
            loadingAnswers = false
        )

    /**
     * Matching is by serverID only, so the flag applies even if the passed answer's other fields,
     * such as numLikes, differ from the stored copy.
     */
    private fun LoadedState.answerReported(answerToReport: QnaDetailView.Answer): LoadedState =
        copy(
            answers = answers.copy(
                items = answers.items.map { answer ->
                    if (answer.serverID == answerToReport.serverID) {
                        answer.copy(
                            reportedByMe = true
                        )
                    } else
                        answer
                }
            )
        )

    private fun LoadedState.questionReported(): LoadedState =
        copy(reportedByMe = true)

    /**
     * Drops all loaded answers and shows Loading, so answers from the old ordering never mix with
     * new ones; pagingData is left as it is.
     */
    private fun LoadedState.setOrdering(ordering: QnaOrder): LoadedState =
        copy(
            selectedOrdering = ordering,
            answers = Answers(
                items = emptyList(),
                nextPageStatus = NextPageStatus.Loading
            )
        )
}
