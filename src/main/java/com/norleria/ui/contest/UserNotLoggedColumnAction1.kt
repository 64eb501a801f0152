/*
 * Private callback object with no parameters; invoking it changes no state.
 */
package com.norleria.ui.contest

private object UserNotLoggedColumnAction1 : () -> Unit {
    override fun invoke() {}
}
