/*
 * Encodes DiaperType as 0 through 3 in declaration order, matching what DiaperType.fromValue
 * decodes.
 */
@file:JvmName("DiaperTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun DiaperType.value(): Int {
    return when (this) {
        DiaperType.Clean -> 0
        DiaperType.Pee -> 1
        DiaperType.Poo -> 2
        DiaperType.Mixed -> 3
    }
}
