/*
 * Shared do-nothing callback object for parameters that need a lambda.
 */
package com.norleria.ui.community

private object CommunityToolbarWithoutAvatarPreviewActivitiesAction : () -> Unit {
    override fun invoke() = Unit
}
