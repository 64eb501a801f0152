/*
 * Wraps a list of Month entries, each carrying its own month number.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class Months(
    val months: List<Month>
)
