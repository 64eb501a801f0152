/*
 * Enumerates food categories and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class MealCategoryType {
    Meat,
    Fish,
    Vegetables,
    Fruit;

    companion object {
        /**
         * 0 to 2 give Meat, Fish and Vegetables; 3 and every other value, including negatives,
         * give Fruit.
         */
        fun fromValue(value: Int): MealCategoryType {
            return when (value) {
                0 -> Meat
                1 -> Fish
                2 -> Vegetables
                else -> Fruit
            }
        }
    }
}
