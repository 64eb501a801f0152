/*
 * Private singleton taking a ContestView.Prize; invoking it ignores the prize entirely.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object ContestMainPrizeAction : (ContestView.Prize) -> Unit {
    override fun invoke(prize: ContestView.Prize) {}
}
