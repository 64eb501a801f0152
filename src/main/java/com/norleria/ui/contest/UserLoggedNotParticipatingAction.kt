/*
 * Private no-argument action object with an empty invoke, so calling it does nothing.
 */
package com.norleria.ui.contest

private object UserLoggedNotParticipatingAction : () -> Unit {
    override fun invoke() {}
}
