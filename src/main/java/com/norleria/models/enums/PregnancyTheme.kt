/*
 * Six numbered themes, picked from an integer index.
 */
package com.norleria.models.enums

enum class PregnancyTheme
{
    Theme0,
    Theme1,
    Theme2,
    Theme3,
    Theme4,
    Theme5;

    companion object {
        /**
         * Values 0 to 4 map directly; 5, negatives and larger numbers such as 9 all fall to
         * Theme5.
         */
        fun fromType(type: Int): PregnancyTheme {
            return when(type)
            {
                0 -> Theme0
                1 -> Theme1
                2 -> Theme2
                3 -> Theme3
                4 -> Theme4
                else -> { Theme5 }
            }
        }
    }
}
