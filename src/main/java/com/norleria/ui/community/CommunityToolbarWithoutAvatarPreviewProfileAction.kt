/*
 * Singleton no-argument function object that performs no action when invoked.
 */
package com.norleria.ui.community

private object CommunityToolbarWithoutAvatarPreviewProfileAction : () -> Unit {
    override fun invoke() = Unit
}
