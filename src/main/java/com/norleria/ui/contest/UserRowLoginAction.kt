/*
 * Private no-op action: invoke takes no arguments and returns Unit.
 */
package com.norleria.ui.contest

private object UserRowLoginAction : () -> Unit {
    override fun invoke() {}
}
