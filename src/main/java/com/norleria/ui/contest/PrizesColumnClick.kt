/*
 * Private Prize callback whose invoke ignores the prize and returns at once.
 */
package com.norleria.ui.contest

import com.norleria.imamma.contest.mvi.ContestView

private object PrizesColumnClick : (ContestView.Prize) -> Unit {
    override fun invoke(prize: ContestView.Prize) {}
}
