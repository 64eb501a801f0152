/*
 * Wraps a list of extractions and one click callback so that a lazy list can draw each item by its
 * index.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norleria.imamma.contest.mvi.ContestView

class ExtractionItemContent(
    private val items: List<ContestView.Extraction>,
    private val clickAction: (ContestView.Extraction) -> Unit
) {
    // Lazy list item: draws the extraction at the given index with the default modifier.
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be below items.size, and every row gets the same clickAction.
        Extraction(extraction = items[index], clickAction = clickAction)
    }
}
