/*
 * Private singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package com.norleria.ui.contest

private object ContestMainErrorLambda1 : () -> Unit {
    override fun invoke() {}
}
