/*
 * Converts an onboarding gender choice into the business GenderType that stored child records use.
 */
@file:JvmName("ChildGenderKt")

package com.norleria.imamma.onboarding.models

import com.norleria.imamma.tools.models.business.enums.GenderType

fun ChildGender.toGenderType(): GenderType =
    when (this) {
        ChildGender.Male -> GenderType.Male
        ChildGender.Female -> GenderType.Female
        // Unspecified falls back to Male, so every child converted here gets Male or Female.
        ChildGender.Unspecified -> GenderType.Male
    }
