/*
 * Private singleton no-argument callback; invoking it has no effect at all.
 */
package com.norleria.ui.contest

private object ContestMainBackAction : () -> Unit {
    override fun invoke() {}
}
