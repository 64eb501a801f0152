/*
 * Private singleton taking a ContestView.Extraction; invoking it has no effect at all.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ExtractionClick : (ContestView.Extraction) -> Unit {
    override fun invoke(extraction: ContestView.Extraction) {}
}
