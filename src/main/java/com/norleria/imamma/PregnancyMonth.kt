/*
 * Lists the nine pregnancy months in order, so ordinal 0 is MONTH_1 and ordinal 8 is MONTH_9.
 */
package com.norleria.imamma

enum class PregnancyMonth {
    MONTH_1,
    MONTH_2,
    MONTH_3,
    MONTH_4,
    MONTH_5,
    MONTH_6,
    MONTH_7,
    MONTH_8,
    MONTH_9,
}
