/*
 * Maps state to the screen model, keeping all filters but only the checks of the category the
 * chosen filter names.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.development_checkpoints.mvi.checkpoints.models

import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints.Model

// Shows the checks of the first enabled filter.
fun IMState.toModel():  Model {
    // At least one filter must be enabled, or first throws NoSuchElementException.
    val filter = filters.first { it.enabled }
    val checks = when (filter.filterType) {
        FilterType.MotorChecks -> check.motorChecks
        FilterType.SensorialChecks -> check.sensorialChecks
        FilterType.CommunicativeChecks -> check.communicativeChecks
    }
    return Model(this.filters, checks)
}
