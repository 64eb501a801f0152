/*
 * Encodes BreastType as 0 or 1, the inverse of BreastType.fromValue.
 */
@file:JvmName("BreastTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun BreastType.value(): Int {
    return when (this) {
        BreastType.Left -> 0
        BreastType.Right -> 1
    }
}
