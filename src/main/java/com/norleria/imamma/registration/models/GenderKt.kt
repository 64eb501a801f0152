/*
 * Converts `GenderType` to the registration `Gender`. It never yields `Other`.
 */
@file:JvmName("GenderKt")

package com.norleria.imamma.registration.models

import com.norleria.imamma.tools.models.business.enums.GenderType

fun GenderType.gender() = when (this) {
    GenderType.Male -> Gender.Male
    GenderType.Female -> Gender.Female
}
