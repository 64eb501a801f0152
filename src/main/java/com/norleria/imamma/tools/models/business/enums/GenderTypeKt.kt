/*
 * Converts GenderType into other forms: an integer that GenderType.fromValue reads back,
 * one-letter and whole-word lowercase strings, and the onboarding ChildGender enum.
 */
@file:JvmName("GenderTypeKt")

package com.norleria.imamma.tools.models.business.enums

import com.norleria.imamma.onboarding.models.ChildGender

fun GenderType.value(): Int {
    return when (this) {
        GenderType.Male -> 0
        GenderType.Female -> 1
    }
}

/**
 * Returns the one-letter lowercase code, m or f.
 */
fun GenderType.valueAsChar(): String {
    return when (this) {
        GenderType.Male -> "m"
        GenderType.Female -> "f"
    }
}

fun GenderType.valueAsWord(): String {
    return when (this) {
        GenderType.Male -> "male"
        GenderType.Female -> "female"
    }
}

/**
 * Maps one-to-one onto the onboarding enum.
 */
fun GenderType.toChildGender(): ChildGender {
    return when (this) {
        GenderType.Male -> ChildGender.Male
        GenderType.Female -> ChildGender.Female
    }
}
