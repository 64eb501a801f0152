/*
 * Implements a composable lazy-item content lambda for the answers list. Given an index, it
 * renders the answer at that position with AnswerItem. Every row shares the gender, edit mode and
 * four callbacks captured at construction.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.tools.models.business.enums.GenderType

private class AnswerItemContent(
	private val items: List<QnaDetailView.Answer>,
	private val gender: GenderType,
	private val editMode: Boolean,
	private val onAnswerLikeClicked: (QnaDetailView.Answer) -> Unit,
	private val onAnswerReportClicked: (QnaDetailView.Answer) -> Unit,
	private val onAnswerOptionsClicked: (QnaDetailView.Answer) -> Unit,
	private val onAnswerAttachmentClicked: (QnaDetailView.Answer) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	override operator fun invoke(scope: LazyItemScope, index: Int) {
		// myAnswer is computed for each index and is true only for answers whose viewType is Mine,
		// so each row decides ownership on its own.
		AnswerItem(
			answer = items[index],
			type = gender,
			editMode = editMode,
			mine = items[index].viewType == QnaDetailView.ViewType.Mine,
			onLikeClicked = onAnswerLikeClicked,
			onReportClicked = onAnswerReportClicked,
			onOptionsClicked = onAnswerOptionsClicked,
			onAttachmentClicked = onAnswerAttachmentClicked
		)
	}
}
