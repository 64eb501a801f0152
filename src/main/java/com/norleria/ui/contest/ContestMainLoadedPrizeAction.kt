/*
 * Private singleton taking a ContestView.Prize; calling it discards the prize and returns.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ContestMainLoadedPrizeAction : (ContestView.Prize) -> Unit {
    override fun invoke(prize: ContestView.Prize) {}
}
