/*
 * Turns a per-answer key selector into an index-based key function by looking up the answer at
 * each index in the captured list.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private class AnswerKeyFunction(
	private val key: (item: QnaDetailView.Answer) -> Any,
	private val items: List<QnaDetailView.Answer>,
) : (Int) -> Any {
	override fun invoke(index: Int): Any {
		return key(items[index])
	}
}
