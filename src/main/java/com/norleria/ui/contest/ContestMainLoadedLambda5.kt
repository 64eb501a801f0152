/*
 * Private singleton no-argument callback; invoking it changes nothing and returns immediately.
 */
package com.norleria.ui.contest

private object ContestMainLoadedLambda5 : () -> Unit {
    override fun invoke() {}
}
