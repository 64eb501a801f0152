/*
 * Private singleton taking a String; invoking it ignores the text and returns.
 */
package com.norleria.ui.contest

private object ContestMainLambda2 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
