/*
 * Defines a private function object receiving a QnaDetailView.Qna and discarding it.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreviewQuestionOptionsClick : (QnaDetailView.Qna) -> Unit {
    override fun invoke(it: QnaDetailView.Qna) = Unit
}
