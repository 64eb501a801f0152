/*
 * Maps each FertilityState to a fixed label string and reports whether a state counts as an active
 * condition. Both `when` expressions are exhaustive over the sealed class, so adding a new state
 * forces both functions to handle it.
 */
@file:JvmName("FertilityStateKt")

package com.norleria.imamma.global_state.models

const val FERTILITY_STATE_FERTILITY_STRING = "Fertilit\u00e0"
const val FERTILITY_STATE_NO_CONDITION_STRING = ""
const val FERTILITY_STATE_POST_PARTUM_STRING = "Post partum"
const val FERTILITY_STATE_PREGNANCY_STRING = "Gravidanza"

fun FertilityState.stringValue(): String =
    when(this) {
        is FertilityState.Fertility -> FERTILITY_STATE_FERTILITY_STRING
        is FertilityState.Pregnancy -> FERTILITY_STATE_PREGNANCY_STRING
        is FertilityState.PostPartum -> FERTILITY_STATE_POST_PARTUM_STRING
        is FertilityState.NoCondition -> FERTILITY_STATE_NO_CONDITION_STRING
    }

/**
 * Returns true for every state except NoCondition.
 */
fun FertilityState.userInSwitch(): Boolean =
    when (this) {
        is FertilityState.Pregnancy,  FertilityState.Fertility, FertilityState.PostPartum -> true
        FertilityState.NoCondition -> false
    }
