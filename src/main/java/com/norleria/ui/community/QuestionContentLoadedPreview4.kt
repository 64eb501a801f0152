/*
 * Defines a private function object receiving a QnaDetailView.Answer and discarding it.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private object QuestionContentLoadedPreview4 : (QnaDetailView.Answer) -> Unit {
    override fun invoke(it: QnaDetailView.Answer) = Unit
}
