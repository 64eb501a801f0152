/*
 * Private singleton taking a String; invoking it ignores the text and returns.
 */
package com.norleria.ui.contest

private object ContestMainRulesAction : (String) -> Unit {
    override fun invoke(guidelines: String) {}
}
