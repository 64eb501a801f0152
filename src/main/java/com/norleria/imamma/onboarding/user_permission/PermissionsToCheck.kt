/*
 * Ordered list of permissions to walk through, here only Location.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.system_permissions.Permission

val permissionsToCheck: List<Permission> = listOf(Permission.Location)
