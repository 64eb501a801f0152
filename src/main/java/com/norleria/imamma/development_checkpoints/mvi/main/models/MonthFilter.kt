/*
 * Describes one month option; toModel treats the first entry with selected set as the active
 * month.
 */
package com.norleria.imamma.development_checkpoints.mvi.main.models

data class MonthFilter(
    val monthFilter: Int,
    val selected: Boolean,
    val current: Boolean
)
