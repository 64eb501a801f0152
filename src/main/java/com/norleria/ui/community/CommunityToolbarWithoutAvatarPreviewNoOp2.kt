/*
 * Singleton no-argument function object that performs no action when invoked.
 */
package com.norleria.ui.community

private object CommunityToolbarWithoutAvatarPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
