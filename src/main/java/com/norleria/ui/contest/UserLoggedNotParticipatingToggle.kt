/*
 * Private Boolean callback; invoke discards the value and does nothing else.
 */
package com.norleria.ui.contest

private object UserLoggedNotParticipatingToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
