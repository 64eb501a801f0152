/*
 * Encodes MealCategoryType as 0 through 3 in declaration order, which MealCategoryType.fromValue
 * turns back into the same constant.
 */
@file:JvmName("MealCategoryTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun MealCategoryType.value(): Int {
    return when (this) {
        MealCategoryType.Meat -> 0
        MealCategoryType.Fish -> 1
        MealCategoryType.Vegetables -> 2
        MealCategoryType.Fruit -> 3
    }
}
