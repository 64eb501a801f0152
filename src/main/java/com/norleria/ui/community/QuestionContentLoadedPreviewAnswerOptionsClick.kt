/*
 * Provides a private no-op handler taking a QnaDetailView.Answer and returning Unit.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewAnswerOptionsClick : (QnaDetailView.Answer) -> Unit {
    override fun invoke(it: QnaDetailView.Answer) = Unit
}
