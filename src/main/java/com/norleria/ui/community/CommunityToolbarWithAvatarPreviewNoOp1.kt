/*
 * Stateless singleton callback that ignores every invocation and returns Unit.
 */
package com.norleria.ui.community

private object CommunityToolbarWithAvatarPreviewNoOp1 : () -> Unit {

    override fun invoke() = Unit
}
