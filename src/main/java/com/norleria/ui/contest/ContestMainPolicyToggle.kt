/*
 * Private singleton taking a Boolean; calling it discards the flag and does nothing.
 */
package com.norleria.ui.contest

private object ContestMainPolicyToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
