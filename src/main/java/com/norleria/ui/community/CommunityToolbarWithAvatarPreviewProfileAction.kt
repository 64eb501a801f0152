/*
 * Singleton lambda object whose invoke has no effect at all.
 */
package com.norleria.ui.community

private object CommunityToolbarWithAvatarPreviewProfileAction : () -> Unit {

    override fun invoke() = Unit
}
