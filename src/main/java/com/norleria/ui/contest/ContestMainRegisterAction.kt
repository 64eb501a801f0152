/*
 * Private singleton no-argument callback; calling it performs no work and returns Unit.
 */
package com.norleria.ui.contest

private object ContestMainRegisterAction : () -> Unit {
    override fun invoke() {}
}
