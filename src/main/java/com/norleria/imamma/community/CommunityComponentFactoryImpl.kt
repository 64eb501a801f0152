/*
 * Builds community components by passing its shared dependencies to a separate factory for each
 * screen. Every call creates a new factory and returns the component that factory makes. Nothing
 * is cached, so two calls give two separate components. Both screens share the app interactor
 * manager, but each gets its own repository.
 */
package com.norleria.imamma.community

import com.norleria.core.storage.KeyValueStorage
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.community.main_chat.MainChatComponentFactory
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.question_editor.QuestionEditorComponentFactory
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.mvi.component.SimpleComponent

class CommunityComponentFactoryImpl(
    val appInteractorManager: AppInteractorManager,
    val chatRepository: ChatRepository,
    val qnaRepository: QnaRepository,
    val keyValueStorage: KeyValueStorage
) : CommunityComponentFactory {
    /**
     * The chat component gets the chat repository and the key-value storage, together with the
     * interactor manager; the qna repository is not passed to it.
     */
    override fun createMainChatComponent(): SimpleComponent<MainChatView.Model, MainChatView.Action, MainChatView.SingleEvent, MainChatState> =
        MainChatComponentFactory(chatRepository, keyValueStorage, appInteractorManager).createComponent()

    /**
     * The optional qna is passed on unchanged, so a null value reaches the editor factory as well.
     */
    override fun createQuestionEditorComponent(qna: BaseQna?): SimpleComponent<QuestionEditorView.Model, QuestionEditorView.Action, QuestionEditorView.SingleEvent, QuestionEditorState> =
        QuestionEditorComponentFactory(qna, qnaRepository, appInteractorManager).createComponent()
}
