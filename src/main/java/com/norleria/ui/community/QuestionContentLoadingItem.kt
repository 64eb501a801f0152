/*
 * Appends one trailing lazy-list item that shows a centered spinner while the loaded model is
 * fetching, or otherwise a FooterItem describing paging status.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norleria.design_system.blackColor
import com.norleria.imamma.community.qna_detail.models.QnaDetailView

private fun LazyListScope.QuestionContentLoadingItem(
	model: QnaDetailView.Model.Loaded,
) {
	item {
		// The loading flag takes priority, so nextPageStatus is ignored while loading is true;
		// otherwise hasAnswers is true only when at least one answer is loaded, and an empty
		// list gives false.
		if (model.loading) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(10.dp),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.Top
			) {
				// Fixed 36dp indicator in the design system's black, with a thin 1.5dp stroke.
				CircularProgressIndicator(
					modifier = Modifier.size(36.dp),
					color = blackColor(),
					strokeWidth = 1.5.dp
				)
			}
		} else FooterItem(
			hasAnswers = model.answers.items.isNotEmpty(),
			nextPageStatus = model.answers.nextPageStatus,
		)
	}
}
