/*
 * Encodes ToothType as its declaration index 0 through 9, matching ToothType.fromValue.
 */
@file:JvmName("ToothTypeKt")

package com.norleria.imamma.tools.models.business.enums

/**
 * The explicit when, rather than the ordinal, keeps stored codes fixed if the constants are
 * reordered; a new constant needs a branch here and in fromValue.
 */
fun ToothType.value(): Int {
    return when (this) {
        ToothType.LeftSecondMolar -> 0
        ToothType.LeftFirstMolar -> 1
        ToothType.LeftCanine -> 2
        ToothType.LeftLateralIncisor -> 3
        ToothType.LeftCentralIncisor -> 4
        ToothType.RightCentralIncisor -> 5
        ToothType.RightLateralIncisor -> 6
        ToothType.RightCanine -> 7
        ToothType.RightFirstMolar -> 8
        ToothType.RightSecondMolar -> 9
    }
}
