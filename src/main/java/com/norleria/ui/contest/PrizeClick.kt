/*
 * Private no-op handler that takes a Prize; calling it has no effect.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object PrizeClick : (ContestView.Prize) -> Unit {
    override fun invoke(prize: ContestView.Prize) {}
}
