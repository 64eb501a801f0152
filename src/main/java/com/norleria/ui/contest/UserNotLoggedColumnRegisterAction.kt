/*
 * Private zero-argument function object with an empty body, so calls do nothing.
 */
package com.norleria.ui.contest

private object UserNotLoggedColumnRegisterAction : () -> Unit {
    override fun invoke() {}
}
