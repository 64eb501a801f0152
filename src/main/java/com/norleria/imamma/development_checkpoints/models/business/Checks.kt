/*
 * Groups checkpoints into three separate lists: motor, sensorial and communicative.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class Checks(
    val motorChecks: List<Check>,
    val sensorialChecks: List<Check>,
    val communicativeChecks: List<Check>,
)
