/*
 * Turns the Continue intent into a flow that steps through permissionsToCheck. The first Continue
 * for a permission marks it requested and asks for it. The next Continue moves to the following
 * permission, or emits End when none is left.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.imamma.onboarding.user_permission.UserPermission.AsyncAction
import com.norleria.imamma.onboarding.user_permission.UserPermission.Intent
import com.norleria.imamma.onboarding.user_permission.UserPermission.InternalAction
import com.norleria.imamma.onboarding.user_permission.UserPermission.SingleEvent
import com.norleria.imamma.onboarding.user_permission.UserPermission.SyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object AsyncActionHandler {
    fun handle(state: IMState, action: AsyncAction): Flow<SyncAction> = when (action) {
        Intent.Continue -> flow {
            // Ask for the current permission first, then move on to the next one or finish.
            if (!state.requested) {
                // Requested is emitted before the ask event, so a later Continue sees requested
                // and advances.
                emit(InternalAction.Requested)
                emit(SingleEvent.AskForPermissions(state.currentPermission))
            } else {
                // With the one-entry list, nextTo(Location) looks up index 0 + 1 = 1, and
                // getOrNull gives null there, so End is emitted.
                with(UserPermission) { permissionsToCheck.nextTo(state.currentPermission) }.also { nextPermission ->
                    when (nextPermission) {
                        null -> emit(Intent.End)
                        else -> emit(InternalAction.NextPermission(nextPermission))
                    }
                }
            }
        }
    }
}
