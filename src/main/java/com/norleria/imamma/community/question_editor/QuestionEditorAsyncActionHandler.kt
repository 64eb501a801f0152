/*
 * Publishes a question from the editor screen, either creating a new one or editing an existing
 * one, and reports progress as a flow of sync actions. A publish first checks the state, emits an
 * in-progress action, then awaits the repository call chosen by the screen type. On failure it
 * emits an error trail and stops. On success it shows feedback, announces the created or updated
 * question to the rest of the app, waits one second, then emits completion and navigation actions
 * in that order.
 */
package com.norleria.imamma.community.question_editor

import com.norleria.core.errors.describeError
import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.community.enums.toBusinessQnaCategory
import com.norleria.imamma.community.main_qna.models.toQnaItem
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.Intent
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.InternalActions
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.Message
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.ScreenType
import com.norleria.imamma.community.question_editor.models.canPublish
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.repository.QnaRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object QuestionEditorAsyncActionHandler {
    /**
     * Publish is the only async action, so the when needs no else branch; a new async action must
     * get a case here.
     */
    fun handle(
        state: QuestionEditorState,
        asyncAction: QuestionEditorView.AsyncAction,
        qnaRepository: QnaRepository,
        appInteractor: AppInteractor,
    ): Flow<QuestionEditorView.SyncAction> {
        return when (asyncAction) {
            Intent.Publish -> publish(state, qnaRepository, appInteractor)
        }
    }

    private fun publish(
        state: QuestionEditorState,
        qnaRepository: QnaRepository,
        appInteractor: AppInteractor,
    ): Flow<QuestionEditorView.SyncAction> = flow {
        // Nothing is emitted before this check, so a rejected publish leaves the state untouched
        // apart from the silent error.
        if (!state.canPublish()) {
            emit(InternalActions.SilentError("Tried to publish a question, but the question can't be published"))
            return@flow
        }

        // Emitted before the suspending upload so the reducer can show progress while the
        // repository call is pending.
        emit(InternalActions.UploadInProgress)

        val errorOrQna = upload(state, qnaRepository)
        // The failure path emits three actions in order: a silent error with the description, the
        // failed status and an error banner, then ends the flow without any app event.
        if (!errorOrQna.isSuccess) {
            val error = (errorOrQna as Either.Failure).failureValue
            emit(InternalActions.SilentError(describeError(error)))
            emit(InternalActions.UploadFailed)
            emit(InternalActions.ShowTopFeedback(Message.UploadFailed, TopBarFeedbackType.ERROR))
            return@flow
        }

        // Only a Success can reach this point, because the failure branch returned above.
        val qna = (errorOrQna as Either.Success).successValue
        emit(InternalActions.ShowTopFeedback(Message.UploadCompleted, TopBarFeedbackType.SUCCESS))
        // Other screens learn of the change through the app-wide event: New sends QnaCreated, Edit
        // sends QnaUpdated, both carrying the converted item.
        when(state.screenType) {
            ScreenType.New -> {
                appInteractor.sendAppSingleEvent(AppInteractor.AppSingleEvent.QnaCreated(qna.toQnaItem()))
            }
            ScreenType.Edit -> {
                appInteractor.sendAppSingleEvent(AppInteractor.AppSingleEvent.QnaUpdated(qna.toQnaItem()))
            }
        }

        // show completed state for a while
        delay(1000L)
        // The server ID comes from the returned question, so a new question gets the ID the server
        // assigned before navigation to its detail.
        emit(InternalActions.UploadCompleted(qna.serverID))
        emit(InternalActions.GoToQuestionDetail)
    }

    /**
     * Text, category and image are read from the same state snapshot, and the screen type decides
     * between the create and edit repository calls.
     */
    suspend fun upload(
        state: QuestionEditorState,
        qnaRepository: QnaRepository,
    ): Either<Qna, KTError> {
        val body = state.text
        val category = state.selectedCategory.toBusinessQnaCategory()!!
        val image = state.imageAttachment.image
        return when (state.screenType) {
            ScreenType.New -> newQuestion(
                qnaRepository = qnaRepository,
                body = body,
                category = category,
                image = image
            )

            ScreenType.Edit -> editQuestion(
                qnaRepository = qnaRepository,
                qnaID = state.serverID,
                body = body,
                category = category,
                image = image
            )
        }
    }

    /**
     * Only a byte array image is sent as data; a Url or None image becomes a null attachment.
     */
    private suspend fun newQuestion(
        qnaRepository: QnaRepository,
        body: String,
        category: BusinessQnaCategory,
        image: ImageAttachment.Image,
    ): Either<Qna, KTError> =
        qnaRepository.addQuestion(
            body = body,
            category = category,
            attachment = (image as? ImageAttachment.Image.ByteArray)?.imageByteArray,
        )

    /**
     * A null ID fails at once without touching the repository.
     */
    private suspend fun editQuestion(
        qnaRepository: QnaRepository,
        qnaID: Long?,
        body: String,
        category: BusinessQnaCategory,
        image: ImageAttachment.Image,
    ): Either<Qna, KTError> {
        if (qnaID == null) {
            return failure(ErrorWithReason("question id is null, even though editor screen type is Edit"))
        }

        // Traced: None yields null, so the elvis returns the call that has no image argument; a
        // Url yields an empty array, and an unchanged byte array image is also empty, so both
        // reach the call below with image null; a non-empty byte array reaches it with that data.
        val imageValue = when(image) {
            // update image. If the image data is empty, the image have not been changed
            is ImageAttachment.Image.ByteArray -> image.imageByteArray
            // remove image
            ImageAttachment.Image.None -> null
            // does not modify the image
            is ImageAttachment.Image.Url -> ByteArray(0)
        } ?: return qnaRepository.editQuestion(
            serverID = qnaID,
            body = body,
            category = category,
        )

        return qnaRepository.editQuestion(
            serverID = qnaID,
            body = body,
            category = category,
            attachment = imageValue.takeIf { it.isNotEmpty() }, // do not set empty ByteArray, set null
        )
    }
}
