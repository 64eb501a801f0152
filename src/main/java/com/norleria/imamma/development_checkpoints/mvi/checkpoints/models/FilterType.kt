/*
 * Categories of checks, each selecting one Checks list in toModel.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.models

enum class FilterType {
    MotorChecks,
    SensorialChecks,
    CommunicativeChecks
}
