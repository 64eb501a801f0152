package com.norleria.ui.contest

/**
 * Private Boolean callback whose invoke ignores its value and does nothing.
 */
private object UserRowToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
