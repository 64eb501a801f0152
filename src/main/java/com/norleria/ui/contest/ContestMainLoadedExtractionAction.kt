/*
 * Private singleton taking a ContestView.Extraction; invoking it ignores the extraction
 * completely.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ContestMainLoadedExtractionAction : (ContestView.Extraction) -> Unit {
    override fun invoke(extraction: ContestView.Extraction) {}
}
