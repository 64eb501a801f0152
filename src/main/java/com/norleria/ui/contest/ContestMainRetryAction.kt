/*
 * Private singleton no-argument callback with an empty body, so invoking it does nothing.
 */
package com.norleria.ui.contest

private object ContestMainRetryAction : () -> Unit {
    override fun invoke() {}
}
