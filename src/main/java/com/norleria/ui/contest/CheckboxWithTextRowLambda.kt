/*
 * Private singleton taking a Boolean; invoking it ignores the value and does nothing.
 */
package com.norleria.ui.contest

private object CheckboxWithTextRowLambda : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
