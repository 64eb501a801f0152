/*
 * Holds the app-wide fields the chat screen depends on: fertility state, login, ban and app mode.
 */
package com.norleria.imamma.community.main_chat.models

import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState

data class ExternalState(
    val fertilityState: FertilityState,
    val logged: Boolean,
    val banned: Boolean,
    val appMode: AppMode
)
