/*
 * Private singleton no-argument callback; invoking it changes nothing and returns immediately.
 */
package com.norleria.ui.contest

private object ContestMainLoadedParticipateAction : () -> Unit {
    override fun invoke() {}
}
