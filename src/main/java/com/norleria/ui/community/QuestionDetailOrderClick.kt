/*
 * Handles a tap on an ordering segment by reporting the segment's order and scrolling the pager to
 * its page.
 */
package com.norleria.ui.community

import com.google.accompanist.pager.PagerState
import com.norleria.design_system.SegmentedButtonItem
import com.norleria.imamma.community.enums.QnaOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class QuestionDetailOrderClick(
    private val order: QnaOrder,
    private val page: SegmentedButtonItem<QnaOrder>,
    private val onOrderingChanged: (QnaOrder) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Tapping the already selected order does nothing, so there is no repeated callback or
        // scroll.
        if (order != page.obj) {
            onOrderingChanged.invoke(page.obj)
            // animateScrollToPage suspends, so it is launched in the given scope.
            coroutineScope.launch {
                pagerState.animateScrollToPage(index)
            }
        }
    }
}
