/*
 * Pairs a check category with whether it is currently enabled.
 */
package com.norleria.imamma.development_checkpoints.mvi.checkpoints.models

data class Filter(
    val filterType: FilterType,
    val enabled: Boolean
)
