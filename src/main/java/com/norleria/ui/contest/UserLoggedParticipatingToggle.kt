/*
 * Private toggle callback that accepts a Boolean and ignores it entirely.
 */
package com.norleria.ui.contest

private object UserLoggedParticipatingToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
