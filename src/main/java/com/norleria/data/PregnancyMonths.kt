/*
 * Nine constants, each carrying a day count that rises from 31 to 280. fromMonth maps a month
 * number to its constant.
 */
package com.norleria.data

enum class PregnancyMonths(val days: Int) {

    MONTH_1_LIMIT_DAYS(31),

    MONTH_2_LIMIT_DAYS(61),

    MONTH_3_LIMIT_DAYS(92),

    MONTH_4_LIMIT_DAYS(123),

    MONTH_5_LIMIT_DAYS(153),

    MONTH_6_LIMIT_DAYS(184),

    MONTH_7_LIMIT_DAYS(214),

    MONTH_8_LIMIT_DAYS(245),

    MONTH_9_LIMIT_DAYS(280);

    companion object {

        /**
         * Any month outside 1 to 9, such as 0, -3 or 12, falls through to MONTH_9_LIMIT_DAYS, so
         * fromMonth(0).days is 280, not an error.
         */
        fun fromMonth(month: Int): PregnancyMonths {
            return when (month) {
                1 -> MONTH_1_LIMIT_DAYS
                2 -> MONTH_2_LIMIT_DAYS
                3 -> MONTH_3_LIMIT_DAYS
                4 -> MONTH_4_LIMIT_DAYS
                5 -> MONTH_5_LIMIT_DAYS
                6 -> MONTH_6_LIMIT_DAYS
                7 -> MONTH_7_LIMIT_DAYS
                8 -> MONTH_8_LIMIT_DAYS
                9 -> MONTH_9_LIMIT_DAYS
                else -> MONTH_9_LIMIT_DAYS
            }
        }
    }
}
