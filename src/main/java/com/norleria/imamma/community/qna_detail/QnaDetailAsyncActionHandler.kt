/*
 * Turns the asynchronous actions of the Q&A detail screen into flows of synchronous actions,
 * choosing the behaviour from the current screen state. handle dispatches on the state. The
 * unloaded state accepts only Load, and the error state accepts only Load and Reload; any other
 * action becomes a SilentError. The loaded state routes each intent to its own flow builder. Most
 * builders emit a progress or immediate action first, then call QnaRepository, then emit result
 * actions for each Either branch. loadQuestion is the shared path for initial load, retry, reload
 * and the refresh after a successful publish. No state is held here, since every decision reads
 * the state snapshot passed to handle.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.core.errors.NoConnection
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.enums.toBusinessQnaOrder
import com.norleria.imamma.community.qna_detail.models.QnaDetailState
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.community.qna_detail.models.canPublish
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.qna.repository.QnaRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * A stateless singleton, so every collaborator, including the repository and the app interactor,
 * arrives as a parameter on each call.
 */
object QnaDetailAsyncActionHandler {
    /**
     * The when is used as an expression over the sealed state, so it must be exhaustive. A new
     * QnaDetailState subtype will not compile until it gets a branch here.
     */
    fun handle(
        qnaParam: QnaParam,
        state: QnaDetailState,
        asyncAction: QnaDetailView.AsyncAction,
        qnaRepository: QnaRepository,
        appInteractor: AppInteractor,
    ): Flow<QnaDetailView.SyncAction> = when (state) {
        is QnaDetailState.UnloadedState -> handleUnloadedState(state, asyncAction, qnaRepository)
        is QnaDetailState.ErrorState -> handleErrorState(
            qnaParam,
            state,
            asyncAction,
            qnaRepository
        )

        is QnaDetailState.LoadedState -> handleLoadedState(
            state,
            asyncAction,
            qnaRepository,
            appInteractor,
        )
    }


    /**
     * Before anything has loaded, only Load does work. It always starts with QnaOrder.Popular
     * because no ordering has been chosen yet.
     */
    private fun handleUnloadedState(
        state: QnaDetailState.UnloadedState,
        asyncAction: QnaDetailView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = if (asyncAction is QnaDetailView.InternalActions.Load) {
        loadQuestion(
            state.externalState.username,
            asyncAction.qnaID,
            asyncAction.commentID,
            qnaRepository,
            QnaOrder.Popular,
        )
    } else {
        // The SilentError message embeds the string forms of the rejected action and of the state,
        // so a rejection can be traced without a stack.
        flowOf(
            QnaDetailView.InternalActions.SilentError("Performing action $asyncAction in state $state")
        )
    }

    /**
     * In the error state, Load and Reload both pass state.selectedOrdering, so a retry keeps the
     * ordering the user had chosen before the failure.
     */
    private fun handleErrorState(
        qnaParam: QnaParam,
        state: QnaDetailState.ErrorState,
        asyncAction: QnaDetailView.AsyncAction,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = if (asyncAction is QnaDetailView.InternalActions.Load) {
        loadQuestion(
            state.externalState.username,
            asyncAction.qnaID,
            asyncAction.commentID,
            qnaRepository,
            state.selectedOrdering,
        )
    } else if (asyncAction == QnaDetailView.Intent.Reload) {
        // Reload takes its ids from qnaParam, the screen's launch argument, whereas the loaded
        // branch reads them from state.question.
        val qnaID = when (qnaParam) {
            is QnaParam.WithQna -> qnaParam.qna.serverID
            is QnaParam.WithQnaAndComment -> qnaParam.qnaID
        }
        // Only WithQnaAndComment carries a comment id. WithQna reloads with null, so loadQuestion
        // emits no ScrollToFirstAnswer.
        val commentID = if (qnaParam is QnaParam.WithQnaAndComment) {
            qnaParam.commentID
        } else null
        loadQuestion(
            state.externalState.username,
            qnaID,
            commentID,
            qnaRepository,
            state.selectedOrdering,
        )
    } else {
        flowOf(
            QnaDetailView.InternalActions.SilentError("Performing action $asyncAction in state $state")
        )
    }

    private fun handleLoadedState(
        state: QnaDetailState.LoadedState,
        asyncAction: QnaDetailView.AsyncAction,
        qnaRepository: QnaRepository,
        appInteractor: AppInteractor,
    ): Flow<QnaDetailView.SyncAction> = when (asyncAction) {
        QnaDetailView.Intent.Publish -> publish(state, qnaRepository)
        QnaDetailView.Intent.ReportQuestion -> reportQuestionAsyncAction(state, qnaRepository)
        is QnaDetailView.Intent.ReportAnswer -> reportAnswerAsyncAction(
            asyncAction.answer,
            qnaRepository,
        )

        is QnaDetailView.Intent.ToggleLikeAnswer -> toggleLikeAnswerAsyncAction(
            asyncAction.answer,
            qnaRepository,
        )

        QnaDetailView.Intent.RequestNextPage -> requestNextPageAsyncAction(state, qnaRepository)
        QnaDetailView.Intent.DeleteQuestion -> deleteQuestionAsyncAction(
            state,
            qnaRepository,
            appInteractor,
        )

        is QnaDetailView.Intent.DeleteAnswer -> deleteAnswerAsyncAction(
            asyncAction.answer,
            qnaRepository,
        )

        is QnaDetailView.Intent.SetOrdering -> setOrderingAsyncAction(
            state,
            asyncAction.ordering,
            qnaRepository,
        )

        is QnaDetailView.InternalActions.Load -> loadQuestion(
            state.externalState.username,
            asyncAction.qnaID,
            asyncAction.commentID,
            qnaRepository,
            state.selectedOrdering,
        )

        // Reload in the loaded state reuses the loaded question's id and passes a null comment id.
        // Any comment the screen was opened on is therefore not scrolled to again.
        QnaDetailView.Intent.Reload -> loadQuestion(
            state.externalState.username,
            state.question.serverID,
            null,
            qnaRepository,
            state.selectedOrdering,
        )
    }

    /**
     * Posts the reply in state.replyText and state.imageAttachment as a new comment. On success it
     * refreshes the question around the new comment. On failure it only emits failure actions.
     */
    private fun publish(
        state: QnaDetailState.LoadedState,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        // The canPublish check runs inside the flow, before any emission, so a rejected publish
        // emits nothing but the SilentError.
        if (!state.canPublish()) {
            emit(QnaDetailView.InternalActions.SilentError("Publish action received, but can publish is false"))
            return@flow
        }
        // UploadInProgress is emitted before the repository call, which suspends until the upload
        // finishes.
        emit(QnaDetailView.InternalActions.UploadInProgress)
        val replyText = state.replyText
        // Only byte-array images are uploaded; other attachments post the text alone
        val result = when (val image = state.imageAttachment.image) {
            ImageAttachment.Image.None -> qnaRepository.addComment(state.question.serverID, replyText)
            is ImageAttachment.Image.Url -> qnaRepository.addComment(
                state.question.serverID,
                replyText
            )

            is ImageAttachment.Image.ByteArray -> {
                // With a byte-array image and blank text, the image-only overload is used, so
                // whitespace-only text is never sent alongside an image.
                if (replyText.isBlank()) {
                    qnaRepository.addComment(
                        state.question.serverID,
                        image.imageByteArray
                    )
                } else {
                    qnaRepository.addComment(
                        state.question.serverID,
                        replyText,
                        image.imageByteArray
                    )
                }
            }
        }
        when (result) {
            is Either.Success -> {
                // The success order is: clear the reply bar, show the success feedback, wait, emit
                // UploadCompleted with the new comment's id, then reload. The reload passes that
                // id as commentID, so its last emission is ScrollToFirstAnswer.
                emit(QnaDetailView.InternalActions.EmptyReplyBarText)
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        QnaDetailView.MessageType.UploadCompleted,
                        TopBarFeedbackType.SUCCESS,
                    )
                )
                // The flow suspends for 1000 ms between the success feedback and UploadCompleted,
                // so the reload starts at least one second after the feedback.
                delay(1_000)
                emit(QnaDetailView.InternalActions.UploadCompleted(result.successValue.serverID))
                emitAll(
                    loadQuestion(
                        state.externalState.username,
                        state.question.serverID,
                        result.successValue.serverID,
                        qnaRepository,
                        state.selectedOrdering,
                    )
                )
            }

            is Either.Failure -> {
                // On failure, EmptyReplyBarText is not emitted and no reload follows. The only
                // emissions are UploadFailed and the error feedback.
                emit(QnaDetailView.InternalActions.UploadFailed)
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        QnaDetailView.MessageType.UploadFailed,
                        TopBarFeedbackType.ERROR,
                    )
                )
            }
        }
    }

    /**
     * Emits LoadingQuestion, fetches the question with its comments in the given order, and emits
     * QuestionLoaded built by QnaDetailUtils for myUsername. On failure it emits
     * LoadQuestionFailed instead. The order is handed back in QuestionLoaded along with the
     * results.
     */
    private fun loadQuestion(
        myUsername: String?,
        qnaID: Long,
        commentID: Long?,
        qnaRepository: QnaRepository,
        order: QnaOrder,
    ): Flow<QnaDetailView.SyncAction> = flow {
        emit(QnaDetailView.InternalActions.LoadingQuestion)
        val result = qnaRepository.question(qnaID, commentID, order.toBusinessQnaOrder())
        when (result) {
            is Either.Success -> {
                val qna = result.successValue
                // The third positional argument is always true here. setOrderingAsyncAction passes
                // the repository's morePagesAvailable in the same position.
                emit(
                    QnaDetailView.InternalActions.QuestionLoaded(
                        with(QnaDetailUtils) { qna.asDetailQna(myUsername) },
                        with(QnaDetailUtils) { qna.comments.asAnswers(myUsername) },
                        true,
                        order,
                    )
                )
                // A non-null commentID adds ScrollToFirstAnswer after QuestionLoaded. Reaching it
                // requires a successful fetch.
                if (commentID != null) {
                    emit(QnaDetailView.InternalActions.ScrollToFirstAnswer)
                }
            }

            is Either.Failure -> {
                emit(QnaDetailView.InternalActions.LoadQuestionFailed)
            }
        }
    }

    /**
     * QuestionReported is emitted before the repository call, and the success feedback is emitted
     * after the call returns.
     */
    private fun reportQuestionAsyncAction(
        state: QnaDetailState.LoadedState,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        emit(QnaDetailView.InternalActions.QuestionReported)
        qnaRepository.reportQuestion(state.question.serverID)
        emit(
            QnaDetailView.InternalActions.ShowTopFeedback(
                QnaDetailView.MessageType.Reported,
                TopBarFeedbackType.SUCCESS,
            )
        )
    }


    private fun reportAnswerAsyncAction(
        answer: QnaDetailView.Answer,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        emit(QnaDetailView.InternalActions.AnswerReported(answer))
        qnaRepository.reportComment(answer.serverID)
        emit(
            QnaDetailView.InternalActions.ShowTopFeedback(
                QnaDetailView.MessageType.Reported,
                TopBarFeedbackType.SUCCESS,
            )
        )
    }
    /**
     * The answer is the value captured at dispatch, before the emitted toggle takes effect. An
     * answer with likedByMe true therefore calls dislikeComment, and one with false calls
     * likeComment. Nothing is emitted after the repository call.
     */
    private fun toggleLikeAnswerAsyncAction(
        answer: QnaDetailView.Answer,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        emit(QnaDetailView.InternalActions.AnswerLikeToggled(answer))
        if (answer.likedByMe) qnaRepository.dislikeComment(answer.serverID)
        else qnaRepository.likeComment(answer.serverID)
    }

    /**
     * Loads the next page of answers, but only under the current non-Popular ordering.
     */
    private fun requestNextPageAsyncAction(
        state: QnaDetailState.LoadedState,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        // Any status other than Idle ends the flow with no emissions, which keeps a second request
        // from starting while one is pending.
        if (state.answers.nextPageStatus != NextPageStatus.Idle) return@flow
        // Popular ordering is not paged here. It emits an empty page with false and makes no
        // repository call.
        if (state.selectedOrdering == QnaOrder.Popular) {
            emit(QnaDetailView.InternalActions.NextPageLoaded(emptyList(), false))
            return@flow
        }
        emit(QnaDetailView.InternalActions.LoadingNextPage)
        // Requests the page after the stored one: with pagingData.page at 2, page 3 is fetched.
        // copy keeps every other paging field unchanged.
        val result = qnaRepository.allComments(
            state.question.serverID,
            order = state.selectedOrdering.toBusinessQnaOrder(),
            pagingData = state.pagingData.copy(page = state.pagingData.page + 1),
        )
        when (result) {
            is Either.Success -> {
                emit(
                    QnaDetailView.InternalActions.NextPageLoaded(
                        with(QnaDetailUtils) { result.successValue.asAnswers(state.externalState.username) },
                        result.successValue.morePagesAvailable,
                    )
                )
            }

            is Either.Failure -> {
                emit(QnaDetailView.InternalActions.LoadNextPageFailed)
            }
        }
    }

    /**
     * This returns Flow of SingleEventAction, yet handle returns it as Flow of SyncAction. Because
     * Flow is covariant, SingleEventAction must be a subtype of SyncAction.
     */
    private fun deleteQuestionAsyncAction(
        state: QnaDetailState.LoadedState,
        qnaRepository: QnaRepository,
        appInteractor: AppInteractor,
    ): Flow<QnaDetailView.SingleEventAction> = flow {
        emit(
            QnaDetailView.InternalActions.ShowTopFeedback(
                QnaDetailView.MessageType.DeleteQuestionInProgress,
                TopBarFeedbackType.WARNING,
            )
        )
        when (qnaRepository.deleteQuestion(state.question.serverID)) {
            is Either.Success -> {
                // The app-wide QnaDeleted event is sent before GoBack is emitted. On failure it is
                // not sent, and the screen stays open with error feedback.
                appInteractor.sendAppSingleEvent(
                    AppInteractor.AppSingleEvent.QnaDeleted(
                        state.question.serverID
                    )
                )
                emit(QnaDetailView.InternalActions.GoBack)
            }

            is Either.Failure -> {
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        QnaDetailView.MessageType.DeleteQuestionFailed,
                        TopBarFeedbackType.ERROR,
                    )
                )
            }
        }
    }

    /**
     * The answer is not removed until the repository reports success. Only then is AnswerDeleted
     * emitted, followed by the completed feedback.
     */
    private fun deleteAnswerAsyncAction(
        answer: QnaDetailView.Answer,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        emit(
            QnaDetailView.InternalActions.ShowTopFeedback(
                QnaDetailView.MessageType.DeleteAnswerInProgress,
                TopBarFeedbackType.WARNING,
            )
        )
        when (qnaRepository.deleteComment(answer.serverID)) {
            is Either.Success -> {
                emit(QnaDetailView.InternalActions.AnswerDeleted(answer))
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        QnaDetailView.MessageType.DeleteAnswerCompleted,
                        TopBarFeedbackType.SUCCESS,
                    )
                )

            }

            is Either.Failure -> {
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        QnaDetailView.MessageType.DeleteAnswerFailed,
                        TopBarFeedbackType.ERROR,
                    )
                )
            }
        }
    }

    /**
     * Reloads the answers from the first page under the new ordering. The question already in
     * state is kept rather than refetched.
     */
    private fun setOrderingAsyncAction(
        state: QnaDetailState.LoadedState,
        order: QnaOrder,
        qnaRepository: QnaRepository,
    ): Flow<QnaDetailView.SyncAction> = flow {
        // The SetOrdering intent is re-emitted as a sync action before the fetch starts.
        emit(QnaDetailView.Intent.SetOrdering(order))
        // Page 0 restarts paging from the beginning under the new ordering, whatever page had been
        // reached before.
        val result = qnaRepository.allComments(
            qnaID = state.question.serverID,
            order = order.toBusinessQnaOrder(),
            pagingData = state.pagingData.copy(page = 0),
        )
        when (result) {
            is Either.Success -> {
                emit(
                    QnaDetailView.InternalActions.QuestionLoaded(
                        state.question,
                        with(QnaDetailUtils) { result.successValue.asAnswers(state.externalState.username) },
                        result.successValue.morePagesAvailable,
                        order,
                    )
                )
            }

            is Either.Failure -> {
                emit(
                    QnaDetailView.InternalActions.ShowTopFeedback(
                        messageType = if (result.failureValue is NoConnection) {
                            QnaDetailView.MessageType.NoConnection
                        } else {
                            QnaDetailView.MessageType.SetOrderingFailed
                        },
                        topBarFeedbackType = TopBarFeedbackType.ERROR,
                    )
                )
                // After a failed fetch, QuestionLoaded is still emitted with the current answers
                // and the previous order, and the third argument is true.
                emit(
                    QnaDetailView.InternalActions.QuestionLoaded(
                        state.question,
                        state.answers.items,
                        true,
                        state.selectedOrdering,
                    )
                )
            }
        }
    }
}
