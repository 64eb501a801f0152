/*
 * The user's status answer, either a pregnancy or fertility tracking, and each kind carries the
 * date the user picked.
 */
package com.norleria.imamma.onboarding.models

import com.norleria.imamma.models.IMPregnancyType
import kotlinx.datetime.LocalDateTime

sealed class UserStatusParams(open val selectedDateTime: LocalDateTime) {

  /**
   * Adds the pregnancy type and a separately computed period date.
   */
  data class Pregnancy(
        override val selectedDateTime: LocalDateTime,
        val pregnancyType: IMPregnancyType,
        val computedPeriodDateTime: LocalDateTime
  ) : UserStatusParams(selectedDateTime)

  /**
   * Both durations are counted in whole days.
   */
  data class Fertility(
        override val selectedDateTime: LocalDateTime,
        val periodDurationDays: Int,
        val mensesDurationDays: Int
  ) : UserStatusParams(selectedDateTime)
}
