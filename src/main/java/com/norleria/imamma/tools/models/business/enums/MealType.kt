/*
 * Enumerates meal kinds and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class MealType {
    Meal,
    Snack;

    companion object {
        /**
         * 0 gives Meal; any other value gives Snack.
         */
        fun fromValue(value: Int): MealType {
            return when (value) {
                0 -> Meal
                else -> Snack
            }
        }
    }
}
