/*
 * Shared do-nothing callback object for parameters that need a lambda.
 */
package com.norleria.ui.community

private object CommunityToolbarWithoutAvatarPreviewNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
