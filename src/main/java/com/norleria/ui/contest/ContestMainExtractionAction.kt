/*
 * Private singleton taking a ContestView.Extraction; calling it ignores the extraction and
 * returns.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ContestMainExtractionAction : (ContestView.Extraction) -> Unit {
    override fun invoke(extraction: ContestView.Extraction) {}
}
