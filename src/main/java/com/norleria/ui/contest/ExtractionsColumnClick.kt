/*
 * Private singleton taking a ContestView.Extraction; calling it ignores its argument and returns.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ExtractionsColumnClick : (ContestView.Extraction) -> Unit {
    override fun invoke(extraction: ContestView.Extraction) {}
}
