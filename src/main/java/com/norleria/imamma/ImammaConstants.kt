/*
 * Holds shared cycle and pregnancy limits, the slugs used by the repositories, and two conversions
 * between month numbers, PregnancyMonth entries and day counts.
 */
package com.norleria.imamma

/**
 * Each MIN/MAX/AVERAGE triple below keeps min ≤ average ≤ max: 21–28–45 for the period, 4–14–20
 * for the luteal phase and 3–5–10 for menses.
 */
internal const val MAX_PERIOD_DURATION_DAYS = 45

internal const val MIN_PERIOD_DURATION_DAYS = 21

internal const val AVERAGE_PERIOD_DURATION_DAYS = 28

internal const val MAX_LUTEAL_PHASE_DURATION_DAYS = 20

internal const val MIN_LUTEAL_PHASE_DURATION_DAYS = 4

internal const val AVERAGE_LUTEAL_PHASE_DURATION_DAYS = 14

internal const val MAX_MENSES_DURATION_DAYS = 10

internal const val MIN_MENSES_DURATION_DAYS = 3

internal const val AVERAGE_MENSES_DURATION_DAYS = 5

internal const val AVERAGE_PREGNANCY_DURATION_DAYS = 280

internal const val SLUG_WEIGHT = "weight"

internal const val SLUG_HEIGHT = "height"

internal const val SLUG_DIAPER = "diaper"

internal const val SLUG_BATH = "bath"

internal const val SLUG_MEAL = "meal"

internal const val SLUG_TOOTH = "tooth"

internal const val SLUG_BREASTFEEDING = "breastfeeding"

internal const val SLUG_BREASTPUMP = "breastpump"

internal const val SLUG_BIBERON = "biberon"

internal const val SLUG_SLEEP = "sleep"

internal const val SLUG_CHILDREN = "children"

internal const val SLUG_QNA = "qna"

internal const val SLUG_QNA_USER = "user"

internal const val SLUG_QNA_COMMENT = "comment"

internal const val SLUG_CONTEST_REGISTER = "register"

internal const val SLUG_CONTEST_OTP = "otp"

internal const val SLUG_CONTEST_INFO = "contest_info"

/**
 * Health tool slugs that IMC.syncRepository passes as toolsToSync; weight, height and children
 * have their own constants but are left out of this list.
 */
@PublishedApi
internal val slugs = listOf(
    SLUG_BATH,
    SLUG_BIBERON,
    SLUG_BREASTFEEDING,
    SLUG_BREASTPUMP,
    SLUG_DIAPER,
    SLUG_MEAL,
    SLUG_SLEEP,
    SLUG_TOOTH
)

/**
 * Values rise with the month, and MONTH_9 returns 280, equal to AVERAGE_PREGNANCY_DURATION_DAYS.
 * The when has no else branch, so a new PregnancyMonth entry must get a branch here before the
 * code compiles.
 */
internal fun PregnancyMonth.totalDays(): Int {
    return when (this) {
        PregnancyMonth.MONTH_1 -> 31
        PregnancyMonth.MONTH_2 -> 61
        PregnancyMonth.MONTH_3 -> 92
        PregnancyMonth.MONTH_4 -> 123
        PregnancyMonth.MONTH_5 -> 153
        PregnancyMonth.MONTH_6 -> 184
        PregnancyMonth.MONTH_7 -> 214
        PregnancyMonth.MONTH_8 -> 245
        PregnancyMonth.MONTH_9 -> 280
    }
}

/**
 * Any number outside 1 to 9 is clamped to MONTH_9: for example, 0, -2 and 12 all give MONTH_9, and
 * no input throws.
 */
internal fun Int.pregnancyMonth(): PregnancyMonth {
    return when (this) {
        1 -> PregnancyMonth.MONTH_1
        2 -> PregnancyMonth.MONTH_2
        3 -> PregnancyMonth.MONTH_3
        4 -> PregnancyMonth.MONTH_4
        5 -> PregnancyMonth.MONTH_5
        6 -> PregnancyMonth.MONTH_6
        7 -> PregnancyMonth.MONTH_7
        8 -> PregnancyMonth.MONTH_8
        9 -> PregnancyMonth.MONTH_9
        else -> PregnancyMonth.MONTH_9
    }
}
