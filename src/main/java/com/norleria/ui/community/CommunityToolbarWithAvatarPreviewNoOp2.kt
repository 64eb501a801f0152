/*
 * Singleton lambda object whose invoke has no effect at all.
 */
package com.norleria.ui.community

private object CommunityToolbarWithAvatarPreviewNoOp2 : () -> Unit {

    override fun invoke() = Unit
}
