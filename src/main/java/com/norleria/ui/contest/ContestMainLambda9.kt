/*
 * Private singleton no-argument callback with an empty body, so invoking it does nothing.
 */
package com.norleria.ui.contest

private object ContestMainLambda9 : () -> Unit {
    override fun invoke() {}
}
