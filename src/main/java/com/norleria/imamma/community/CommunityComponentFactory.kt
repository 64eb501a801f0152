/*
 * Declares how the community screens get their MVI components. Each method returns a
 * SimpleComponent typed by its view model, actions, one-time events and state, so callers never
 * depend on how the component is built.
 */
package com.norleria.imamma.community

import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.mvi.component.SimpleComponent

interface CommunityComponentFactory {
    fun createMainChatComponent(): SimpleComponent<MainChatView.Model, MainChatView.Action, MainChatView.SingleEvent, MainChatState>
    /**
     * The qna argument defaults to null, so callers may leave it out; the implementation forwards
     * it unchanged to the editor's factory.
     */
    fun createQuestionEditorComponent(qna: BaseQna? = null): SimpleComponent<QuestionEditorView.Model, QuestionEditorView.Action, QuestionEditorView.SingleEvent, QuestionEditorState>
}
