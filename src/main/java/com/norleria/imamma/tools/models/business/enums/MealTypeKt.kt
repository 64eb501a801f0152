/*
 * Encodes MealType as 0 or 1, the inverse of MealType.fromValue.
 */
@file:JvmName("MealTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun MealType.value(): Int {
    return when (this) {
        MealType.Meal -> 0
        MealType.Snack -> 1
    }
}
