/*
 * Private singleton taking a Boolean; invoking it ignores the value entirely.
 */
package com.norleria.ui.contest

private object ContestMainLoadedPolicyToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
