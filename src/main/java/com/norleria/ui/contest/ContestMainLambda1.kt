/*
 * Private singleton no-argument callback; invoking it has no effect at all.
 */
package com.norleria.ui.contest

private object ContestMainLambda1 : () -> Unit {
    override fun invoke() {}
}
