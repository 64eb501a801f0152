/*
 * Private singleton no-argument callback; calling it performs no work at all.
 */
package com.norleria.ui.contest

private object ContestMainLoadedRegisterAction : () -> Unit {
    override fun invoke() {}
}
