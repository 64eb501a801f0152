/*
 * Private callback object with no parameters; invoking it changes no state.
 */
package com.norleria.ui.contest

private object UserNotLoggedColumnLoginAction : () -> Unit {
    override fun invoke() {}
}
