/*
 * Takes a QnaDetailView.Answer and returns Unit without reading the answer.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

internal fun QuestionContentLoadedPreviewAnswerAction(answer: QnaDetailView.Answer): Unit =
	Unit
