/*
 * Private singleton no-argument callback whose invoke body is empty, so nothing happens.
 */
package com.norleria.ui.contest

private object ContestMainLoadedLoginAction : () -> Unit {
    override fun invoke() {}
}
