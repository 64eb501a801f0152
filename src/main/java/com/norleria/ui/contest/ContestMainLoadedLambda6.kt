/*
 * Private singleton taking a ContestView.Extraction; invoking it ignores the extraction
 * completely.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ContestMainLoadedLambda6 : (ContestView.Extraction) -> Unit {
    override fun invoke(p1: ContestView.Extraction) {}
}
