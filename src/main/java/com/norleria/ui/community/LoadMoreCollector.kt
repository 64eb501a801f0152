/*
 * Receives last-visible-index values and requests the next page once scrolling gets near the end
 * of the loaded answers.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.qna_detail.models.QnaDetailView

import kotlinx.coroutines.flow.FlowCollector

private class LoadMoreCollector(
	private val model: QnaDetailView.Model.Loaded,
	private val onLoadMoreClicked: () -> Unit,
) : FlowCollector<Int?> {
	override suspend fun emit(value: Int?) {
		// Fires when the gap between the answer count and the index is two or less: with 20
		// answers, index 18 fires (20-18=2) but 17 does not. A null index or an empty list never
		// fires.
		if (model.answers.items.isNotEmpty() && value != null && model.answers.items.size - value <= 2)
			onLoadMoreClicked()
	}
}
