/*
 * Private empty action object; each call returns Unit with no side effects.
 */
package com.norleria.ui.contest

private object UserRowRegisterAction : () -> Unit {
    override fun invoke() {}
}
