/*
 * Supplies a private callback accepting a QnaDetailView.Qna that ignores its argument.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewQuestionAttachmentClick : (QnaDetailView.Qna) -> Unit {
    override fun invoke(it: QnaDetailView.Qna) = Unit
}
