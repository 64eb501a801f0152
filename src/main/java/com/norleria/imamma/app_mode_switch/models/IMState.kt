/*
 * Switch state: latest external snapshot plus whether the switch is open.
 */
package com.norleria.imamma.app_mode_switch.models

data class IMState(
    val externalState: ExternalState,
    val opened: Boolean
)
