/*
 * Tracks which permission is being handled and whether it was asked for.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.system_permissions.Permission

data class IMState(
    val currentPermission: Permission,
    val requested: Boolean = false
)
