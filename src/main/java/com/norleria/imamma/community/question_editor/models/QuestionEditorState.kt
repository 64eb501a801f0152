/*
 * Immutable snapshot of the question editor, replaced as a whole by
 * QuestionEditorStateActionHandler and rendered through toQuestionEditorModel.
 */
package com.norleria.imamma.community.question_editor.models

import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.models.ImageAttachment

data class QuestionEditorState(
    val imageAttachment: ImageAttachment,
    val selectedCategory: QnaCategory,
    val screenType: QuestionEditorView.ScreenType,
    val text: String,
    val isPublishing: Boolean,
    val published: Boolean,
    val serverID: Long?,
)
