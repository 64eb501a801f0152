/*
 * Provides a private no-op handler taking a QnaDetailView.Qna and returning Unit.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewQuestionReportClick : (QnaDetailView.Qna) -> Unit {
    override fun invoke(it: QnaDetailView.Qna) = Unit
}
