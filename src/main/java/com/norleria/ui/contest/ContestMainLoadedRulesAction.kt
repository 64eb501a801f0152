/*
 * Private singleton taking a String; calling it discards the text and returns.
 */
package com.norleria.ui.contest

private object ContestMainLoadedRulesAction : (String) -> Unit {
    override fun invoke(guidelines: String) {}
}
