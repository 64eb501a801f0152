/*
 * Supplies a private callback accepting a QnaDetailView.Answer that ignores its argument.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewAnswerReportClick : (QnaDetailView.Answer) -> Unit {
    override fun invoke(it: QnaDetailView.Answer) = Unit
}
