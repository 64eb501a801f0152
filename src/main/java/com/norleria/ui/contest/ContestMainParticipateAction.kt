/*
 * Private singleton no-argument callback; invoking it changes no state and returns immediately.
 */
package com.norleria.ui.contest

private object ContestMainParticipateAction : () -> Unit {
    override fun invoke() {}
}
