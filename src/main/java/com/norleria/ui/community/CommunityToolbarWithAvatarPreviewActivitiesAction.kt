/*
 * Stateless singleton callback that ignores every invocation and returns Unit.
 */
package com.norleria.ui.community

private object CommunityToolbarWithAvatarPreviewActivitiesAction : () -> Unit {

    override fun invoke() = Unit
}
