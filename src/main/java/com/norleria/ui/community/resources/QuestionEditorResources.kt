/*
 * Maps each question editor message to its localized text in the given resources, so the upload
 * failure and success messages show readable strings.
 */
package com.norleria.ui.community.resources

import android.content.res.Resources
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.ui.R

fun QuestionEditorView.Message.string(resources: Resources) = when (this) {
    QuestionEditorView.Message.UploadFailed -> resources.getString(R.string.im_question_editor_upload_failure)
    QuestionEditorView.Message.UploadCompleted -> resources.getString(R.string.im_question_editor_upload_success)
}
