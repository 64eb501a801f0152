/*
 * Snapshot of global data the switch reads: login and user details, fertility state, children in
 * the order switch indices use, and current app mode. The defaults are not logged and user mode.
 */
package com.norleria.imamma.app_mode_switch.models

import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child

data class ExternalState(
    val logged: Boolean = false,
    val username: String? = null,
    val userFirstName: String? = null,
    val userThumbnail: String? = null,
    val fertilityState: FertilityState = FertilityState.Fertility,
    val childrenSorted: List<Child> = listOf(),
    val appMode: AppMode = AppMode.User
)
