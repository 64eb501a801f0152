/*
 * Turns a SingleEventAction into the one-off event the screen should react to, choosing by the
 * variant of the current state. The unloaded and error states respond only to GoBack and
 * EmptyReplyBarText and return null for anything else. The loaded state covers the full set,
 * including menus chosen by comparing the author with the logged-in username and a photo picker
 * chosen by the kind of attached image. The component factory calls handle from its news
 * publisher.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.qna_detail.models.QnaDetailState
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.models.ImageAttachment

/**
 * Helper for handling single events (actions) in the Q&A detail screen based on the given state.
 */
object QnaDetailSingleEventActionHandler {

    /**
     * Handles actions based on the given [QnaDetailState].
     * Each state type has a corresponding handler function.
     *
     * @param singleEventIntent
     * The action that requires handling.
     * @param state
     * State of the Q&A detail screen.
     *
     * @return
     * Single event resulting from the action and state, or null if no event results.
     */
    fun handle(
        singleEventIntent: QnaDetailView.SingleEventAction,
        state: QnaDetailState
    ): QnaDetailView.SingleEvent? {
        // Dispatching on state first means the same action can give different results:
        // EditQuestion yields GoToEditQna when loaded but null while unloaded.
        return when (state) {
            is QnaDetailState.LoadedState -> {
                handleLoadedState(state, singleEventIntent)
            }

            is QnaDetailState.ErrorState -> {
                handleErrorState(singleEventIntent)
            }

            is QnaDetailState.UnloadedState -> {
                handleUnloadedState(singleEventIntent)
            }
        }
    }

    /**
     * Handles single events in the error state of the Q&A detail screen.
     *
     * @param singleEventIntent The single event to handle.
     * @return Single event result after handling the event.
     */
    private fun handleErrorState(
        singleEventIntent: QnaDetailView.SingleEventAction,
    ): QnaDetailView.SingleEvent? {
        // Behaves exactly like handleUnloadedState, so actions that need a loaded question fall
        // through to null.
        return when {
            singleEventIntent == QnaDetailView.InternalActions.GoBack -> {
                QnaDetailView.SingleEvent.GoBack
            }

            singleEventIntent == QnaDetailView.InternalActions.EmptyReplyBarText -> {
                QnaDetailView.SingleEvent.EmptyReplyBarText
            }

            else -> {
                null
            }
        }
    }

    /**
     * Handles single events in the unloaded state of the Q&A detail screen.
     *
     * @param singleEventIntent The single event to handle.
     * @return Single event result after handling the event.
     */
    private fun handleUnloadedState(
        singleEventIntent: QnaDetailView.SingleEventAction
    ): QnaDetailView.SingleEvent? {
        // Only the two actions that need no loaded data produce an event here.
        return when {
            singleEventIntent == QnaDetailView.InternalActions.GoBack -> {
                QnaDetailView.SingleEvent.GoBack
            }

            singleEventIntent == QnaDetailView.InternalActions.EmptyReplyBarText -> {
                QnaDetailView.SingleEvent.EmptyReplyBarText
            }

            else -> {
                null
            }
        }
    }

    /**
     * Handles single events in the loaded state of the Q&A detail screen.
     *
     * @param state
     * Loaded state of the Q&A detail screen.
     * @param singleEventIntent
     * The single event to handle.
     *
     * @return
     * Single event result after handling the event.
     */
    private fun handleLoadedState(
        state: QnaDetailState.LoadedState,
        singleEventIntent: QnaDetailView.SingleEventAction
    ): QnaDetailView.SingleEvent {
        // Actions without data are single objects compared with ==. ShowTopFeedback,
        // ActionButtonForAnswer and SilentError carry data, so they are matched with is and their
        // fields are read through smart casts. Unlike the other state handlers, this one never
        // returns null.
        return when {
            // The question is cast to BaseQna for the edit event; if it is not a BaseQna at
            // runtime, the cast throws ClassCastException.
            singleEventIntent == QnaDetailView.Intent.EditQuestion -> {
                QnaDetailView.SingleEvent.GoToEditQna(
                    question = state.question as BaseQna,
                )
            }

            singleEventIntent == QnaDetailView.InternalActions.GoBack -> {
                QnaDetailView.SingleEvent.GoBack
            }

            // Copies both feedback fields into the event unchanged.
            singleEventIntent is QnaDetailView.InternalActions.ShowTopFeedback -> {
                QnaDetailView.SingleEvent.ShowTopFeedback(
                    messageType = singleEventIntent.messageType,
                    topBarFeedbackType = singleEventIntent.topBarFeedbackType
                )
            }

            singleEventIntent == QnaDetailView.Intent.ActionButtonForQuestion -> {
                actionButtonForQuestionSingleEventAction(state)
            }

            // The answer travels inside the action, so the menu is decided for that particular
            // answer rather than for the question.
            singleEventIntent is QnaDetailView.Intent.ActionButtonForAnswer -> {
                actionButtonForAnswerSingleEventAction(state, singleEventIntent.answer)
            }

            // Passes message and error through unchanged.
            singleEventIntent is QnaDetailView.InternalActions.SilentError -> {
                QnaDetailView.SingleEvent.SilentError(
                    message = singleEventIntent.message,
                    error = singleEventIntent.error
                )
            }

            singleEventIntent == QnaDetailView.InternalActions.ScrollToFirstAnswer -> {
                QnaDetailView.SingleEvent.ScrollToFirstAnswer
            }

            // Only the image inside state.imageAttachment decides which picker opens.
            singleEventIntent == QnaDetailView.Intent.OpenPhotos -> {
                openPhotos(state.imageAttachment.image)
            }

            singleEventIntent == QnaDetailView.InternalActions.EmptyReplyBarText -> {
                QnaDetailView.SingleEvent.EmptyReplyBarText
            }

            else -> {
                // Any SingleEventAction not listed above ends in NoWhenBranchMatchedException
                // while loaded. A new SingleEventAction that can arrive in this state therefore
                // needs its own branch here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Opens a new photo picker when there is no local image yet, or the edit picker for an in-memory image.
     */
    private fun openPhotos(
        image: ImageAttachment.Image
    ): QnaDetailView.SingleEvent {
        // A Url image opens the new-photo picker just as None does, so a remote image is never
        // handed to the edit picker.
        return when (image) {
            ImageAttachment.Image.None, is ImageAttachment.Image.Url -> {
                QnaDetailView.SingleEvent.ShowNewPhotoPicker
            }

            is ImageAttachment.Image.ByteArray -> {
                QnaDetailView.SingleEvent.ShowEditPhotoPickerFromByteArray(
                    image = image.imageByteArray
                )
            }
        }
    }

    /**
     * Handles single events related to answers in the loaded state of the Q&A detail screen.
     *
     * @param state
     * Loaded state of the Q&A detail screen.
     * @param answer
     * Specific answer for the single event action.
     *
     * @return
     * Single event result after handling the answer-related event.
     */
    private fun actionButtonForAnswerSingleEventAction(
        state: QnaDetailState.LoadedState,
        answer: QnaDetailView.Answer
    ): QnaDetailView.SingleEvent {
        // Compares the answer's author with the logged-in username in externalState. If both hold
        // the same name, the author gets the more menu; any other user gets the report menu.
        return if (answer.username == state.externalState.username) {
            QnaDetailView.SingleEvent.ShowMoreMenuForAnswer(answer)
        } else {
            QnaDetailView.SingleEvent.ShowReportMenuForAnswer(answer)
        }
    }

    /**
     * Handles single events related to questions in the loaded state of the Q&A detail screen.
     *
     * @param state
     * Loaded state of the Q&A detail screen.
     *
     * @return
     * Single event result after handling the question-related event.
     */
    private fun actionButtonForQuestionSingleEventAction(
        state: QnaDetailState.LoadedState
    ): QnaDetailView.SingleEvent {
        // Applies the same author check as for answers, here to the question's username.
        return if (state.question.username == state.externalState.username) {
            QnaDetailView.SingleEvent.ShowMoreMenuForQuestion
        } else {
            QnaDetailView.SingleEvent.ShowReportMenuForQuestion
        }
    }
}
