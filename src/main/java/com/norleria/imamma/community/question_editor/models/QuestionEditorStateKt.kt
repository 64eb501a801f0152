/*
 * Derives the view model from QuestionEditorState, including the publish rule and the 10–500
 * character limits.
 */
@file:JvmName("QuestionEditorStateKt")

package com.norleria.imamma.community.question_editor.models

import com.norleria.imamma.community.enums.toBusinessQnaCategory
import com.norleria.imamma.community.models.characterCount

/**
 * disableUserInterface stays true once published is set, so the editor remains locked after UploadCompleted
 * even though loading has gone false.
 */
fun QuestionEditorState.toQuestionEditorModel(): QuestionEditorView.Model {
    return QuestionEditorView.Model(
        characterCount = characterCount(
            text = text,
            maxLength = MAX_TEXT_LENGTH
        ),
        imageAttachment = imageAttachment,
        selectedCategory = selectedCategory,
        screenType = screenType,
        publishButtonEnabled = canPublish(),
        text = text,
        loading = isPublishing,
        disableUserInterface = isPublishing || published,
    )
}

/**
 * Publishing needs a category with a business mapping, a text length from 10 to 500 and no upload
 * in progress. For example, 9 characters fails, 500 passes and 501 fails.
 */
fun QuestionEditorState.canPublish(): Boolean {
    return selectedCategory.toBusinessQnaCategory() != null
            && text.length in MIN_TEXT_LENGTH..MAX_TEXT_LENGTH
            && isPublishing == false
}

private const val MIN_TEXT_LENGTH: Int = 10
private const val MAX_TEXT_LENGTH: Int = 500
