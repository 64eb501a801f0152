/*
 * Checks a state name: a blank value gives Empty, a case-insensitive match on any name in
 * StatesRes.getStates gives OK, and anything else gives StateInvalid.
 */
package com.norleria.imamma.validation

import com.norleria.imamma.resources.StatesRes

@JvmInline
value class State(
    val v: String
): Validator<State.Validation> {
    override fun validate(): Validation {
        return when {
            v.isBlank() -> Validation.Empty
            StatesRes.getStates.any { it.name.equals(v, ignoreCase = true) } ->
                Validation.OK
            else -> Validation.StateInvalid
        }
    }

    enum class Validation {
        Empty,
        StateInvalid,
        OK
    }
}
