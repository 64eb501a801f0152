/*
 * Adds one lazy-list item that renders the loaded question's detail header through QuestionDetail,
 * passing through gender, ordering segments, advertising, report state and edit mode. Each
 * question callback is wrapped in a lambda that captures model.question, so QuestionDetail's
 * parameterless click handlers reach the caller with the question attached.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyListScope

import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.design_system.SegmentedButtonItem
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.tools.models.business.enums.GenderType

private fun LazyListScope.QuestionContentLoadedItem(
	model: QnaDetailView.Model.Loaded,
	gender: GenderType,
	segmentedItems: List<SegmentedButtonItem<QnaOrder>>,
	onOrderingChanged: (QnaOrder) -> Unit,
	editMode: Boolean,
	adLogicProvider: AdLogicProvider,
	onQuestionReportClicked: (QnaDetailView.Qna) -> Unit,
	onQuestionAttachmentClicked: (QnaDetailView.Qna) -> Unit,
	onQuestionOptionsClicked: (QnaDetailView.Qna) -> Unit,
) {
	item {
		QuestionDetail(
			question = model.question,
			type = gender,
			order = model.ordering?.selection,
			answersCount = model.question.commentsCount,
			segmentedButtonItems = segmentedItems,
			advertising = model.advertising,
			reportedByMe = model.reportedByMe,
			adLogicProvider = adLogicProvider,
			onQuestionReportClicked = { onQuestionReportClicked(model.question) },
			onQuestionAttachmentClicked = { onQuestionAttachmentClicked(model.question) },
			onQuestionOptionsClicked = { onQuestionOptionsClicked(model.question) },
			onOrderingChanged = onOrderingChanged,
			editMode = editMode,
			mine = model.question.viewType == QnaDetailView.ViewType.Mine
		)
	}
}
