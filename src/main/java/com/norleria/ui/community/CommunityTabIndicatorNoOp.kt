/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.norleria.ui.community

private object CommunityTabIndicatorNoOp : () -> Unit {
    override fun invoke() = Unit
}
