/*
 * Reduces each state action to a new QuestionEditorState through copy, changing only the fields
 * that action concerns. The single-event handler later reads the state produced here, for example
 * the serverID and text.
 */
package com.norleria.imamma.community.question_editor

import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView

object QuestionEditorStateActionHandler {
    fun handle(
        state: QuestionEditorState,
        stateAction: QuestionEditorView.StateAction
    ): QuestionEditorState {
        return when (stateAction) {
            is QuestionEditorView.Intent.SetText -> state.copy(text = stateAction.text)
            is QuestionEditorView.Intent.SetCategory -> state.copy(selectedCategory = stateAction.category)
            is QuestionEditorView.Intent.SetImage -> state.copy(
                imageAttachment = state.imageAttachment.copyWithImage(
                    stateAction.image
                )
            )
            // Adding or removing an image goes through ImageAttachment's own copy helpers instead
            // of building a new attachment here.
            QuestionEditorView.Intent.RemoveImage -> state.copy(imageAttachment = state.imageAttachment.copyWithoutImage())
            // isPublishing stays true during an upload, which blocks canPublish and disables the
            // UI. A failure clears it so publishing can be retried.
            QuestionEditorView.InternalActions.UploadInProgress -> state.copy(isPublishing = true)
            QuestionEditorView.InternalActions.UploadFailed -> state.copy(isPublishing = false)
            is QuestionEditorView.InternalActions.UploadCompleted -> state.copy(
                isPublishing = false,
                published = true,
                serverID = stateAction.serverID,
            )
        }
    }
}
