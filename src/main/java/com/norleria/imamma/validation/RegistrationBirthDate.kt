/*
 * Checks a registration birth date against the current clock: a date in the future, under 18 full
 * years ago or more than 120 full years ago fails, and anything else is OK.
 */
package com.norleria.imamma.validation

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.yearsUntil

@JvmInline
value class RegistrationBirthDate(
    val date: LocalDateTime
): Validator<RegistrationBirthDate.Validation> {
    override fun validate(): Validation {
        // The date-time is read in the device's time zone, and each branch below reads
        // Clock.System.now() again.
        val date = date.toInstant(TimeZone.currentSystemDefault())
        return when {
            date > Clock.System.now() -> Validation.DateInTheFuture
            // yearsUntil counts whole years, so a person aged 17 years and 11 months gives 17 and
            // DateUnder18, while exactly 18 years passes.
            date.yearsUntil(Clock.System.now(), TimeZone.currentSystemDefault()) < 18 -> Validation.DateUnder18
            date.yearsUntil(Clock.System.now(), TimeZone.currentSystemDefault()) > 120 -> Validation.DateTooOld
            else -> Validation.OK
        }
    }

    enum class Validation {
        DateInTheFuture,
        DateUnder18,
        DateTooOld,
        OK
    }
}
