/*
 * Maps the global AppState onto the app mode switch's ExternalState. User fields and app mode are
 * copied unchanged; children are sorted from youngest to oldest.
 */
package com.norleria.imamma.app_mode_switch

import com.norleria.imamma.app_mode_switch.models.ExternalState
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.childrenSortedFromYoungestToOldest

fun AppState.toAppModeSwitchExternalState() = ExternalState(
    logged = logged,
    username = username,
    userFirstName = userFirstName,
    userThumbnail = userThumbnail,
    fertilityState = fertilityState,
    childrenSorted = this.childrenSortedFromYoungestToOldest(),
    appMode = this.appMode
)
