/*
 * Private singleton no-argument callback; invoking it changes no state and returns immediately.
 */
package com.norleria.ui.contest

private object ContestMainLambda7 : () -> Unit {
    override fun invoke() {}
}
