/*
 * Defines a private function object receiving a QnaDetailView.Answer and discarding it.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewAnswerAttachmentClick : (QnaDetailView.Answer) -> Unit {
    override fun invoke(it: QnaDetailView.Answer) = Unit
}
