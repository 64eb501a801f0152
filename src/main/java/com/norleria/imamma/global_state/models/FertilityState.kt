/*
 * A closed set of fertility conditions: three stateless objects and a Pregnancy case carrying
 * months, weeks, birth month, trimester and twins.
 */
package com.norleria.imamma.global_state.models

sealed class FertilityState {
    object NoCondition : FertilityState()
    object Fertility : FertilityState()
    data class Pregnancy(
        val months: Int,
        val weeks: Int,
        val birthMonth: Int,
        val trimester: Int,
        val twins: Boolean
    ) : FertilityState()
    object PostPartum : FertilityState()
}
