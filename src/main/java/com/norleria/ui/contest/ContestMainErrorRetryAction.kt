/*
 * Private singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package com.norleria.ui.contest

private object ContestMainErrorRetryAction : () -> Unit {
    override fun invoke() {}
}
