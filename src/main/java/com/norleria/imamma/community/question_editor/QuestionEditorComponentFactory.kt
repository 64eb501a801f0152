/*
 * Builds the question editor component by wiring its state, actor, reducer and event publisher
 * together. The starting state depends on whether an existing question was given: with one, the
 * editor opens in Edit mode prefilled from it, otherwise in New mode with empty fields. Each
 * action goes through the actor, where async actions become flows from the async handler and sync
 * actions pass through unchanged. Every resulting sync action then goes to the reducer if it
 * changes state, or to the event publisher if it produces a one-off event.
 */
package com.norleria.imamma.community.question_editor

import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.InternalActions
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.Model
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.ScreenType
import com.norleria.imamma.community.question_editor.models.QuestionEditorView.SingleEvent
import com.norleria.imamma.community.question_editor.models.toQuestionEditorModel
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.models.ImageAttachment.Image
import com.norleria.imamma.mvi.AppInteractorSimpleComponentFactory
import com.norleria.imamma.qna.repository.QnaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A null qna selects New mode; the same qna is also handed to the single-event handler.
 */
class QuestionEditorComponentFactory(
    val qna: BaseQna? = null,
    private val qnaRepository: QnaRepository,
    appInteractorManager: AppInteractorManager,
): AppInteractorSimpleComponentFactory<
        Model,
        QuestionEditorState,
        SingleEvent,
        QuestionEditorView.Action,
        QuestionEditorView.SyncAction,
        QuestionEditorView.AsyncAction,
        QuestionEditorView.StateAction,
        QuestionEditorView.SingleEventAction>
    (appInteractorManager) {
    override fun mapper(state: QuestionEditorState): Model = state.toQuestionEditorModel()

    override fun initialState(): QuestionEditorState =
        qna?.let { editQuestionInitialState(it) } ?: newQuestionInitialState()

    /**
     * Runs once at start so the text field can be filled from the initial state.
     */
    override fun bootstrapperInvoke(): Flow<QuestionEditorView.Action> {
        return flowOf(InternalActions.SetInitialText)
    }

    /**
     * The appInteractor passed on comes from the base factory built with appInteractorManager.
     */
    override fun actorInvoke(
        state: QuestionEditorState,
        action: QuestionEditorView.Action,
    ): Flow<QuestionEditorView.SyncAction> {
        return when (action) {
            is QuestionEditorView.AsyncAction ->
                QuestionEditorAsyncActionHandler.handle(
                    state = state,
                    asyncAction = action,
                    qnaRepository = qnaRepository,
                    appInteractor = appInteractor,
                )

            is QuestionEditorView.SyncAction -> flowOf(action)
        }
    }

    /**
     * Single-event actions return the state unchanged, so they only ever matter to
     * newsPublisherInvoke.
     */
    override fun reducerInvoke(
        state: QuestionEditorState,
        syncAction: QuestionEditorView.SyncAction,
    ): QuestionEditorState {
        return when (syncAction) {
            is QuestionEditorView.StateAction ->
                QuestionEditorStateActionHandler.handle(state, syncAction)

            is QuestionEditorView.SingleEventAction -> state
        }
    }

    /**
     * Mirrors the reducer split: every sync action is either a state action or a single-event
     * action, never both, so each is handled in exactly one place.
     */
    override fun newsPublisherInvoke(
        intent: QuestionEditorView.Action,
        syncAction: QuestionEditorView.SyncAction,
        state: QuestionEditorState,
    ): SingleEvent? {
        return when (syncAction) {
            is QuestionEditorView.SingleEventAction -> QuestionEditorSingleEventActionHandler.handle(qna, state, syncAction)
            is QuestionEditorView.StateAction -> null
        }
    }

    private fun newQuestionInitialState(): QuestionEditorState =
        QuestionEditorState(
            imageAttachment = ImageAttachment(),
            selectedCategory = QnaCategory.NoCategory,
            screenType = ScreenType.New,
            text = "",
            isPublishing = false,
            published = false,
            serverID = null,
        )

    /**
     * An attachment string of null or "" gives an empty ImageAttachment, while any other value
     * becomes a Url image, which a later publish treats as unchanged. The server ID is copied so
     * the Edit upload has the ID it requires.
     */
    private fun editQuestionInitialState(qna: BaseQna): QuestionEditorState =
        QuestionEditorState(
            imageAttachment = qna.attachment
                ?.takeIf { it.isNotEmpty() }
                ?.let { ImageAttachment(Image.imageFromUrl(it)) }
                ?:
                ImageAttachment(),
            selectedCategory = qna.category,
            screenType = ScreenType.Edit,
            text = qna.content,
            isPublishing = false,
            published = false,
            serverID = qna.serverID,
        )
}
