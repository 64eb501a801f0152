/*
 * Checks the validators for password, username, birth date, name, city and state. Each takes one
 * input and reports a single Validation value. Each input breaks only the rule its expected value
 * names, so the expected lists also show the order in which the rules are checked.
 */
package com.norleria.imamma.validation

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the registration checks its fields against, each field reporting the first rule it breaks. */
class RegistrationValidationTest {

    @Test
    fun passwordsReportTheFirstBrokenRule() {
        // Each input breaks one rule once the earlier rules pass: blank, three characters, no
        // lowercase, no uppercase, no digit, a space, then one that meets all. Seven characters is
        // therefore long enough.
        val results = listOf("  ", "Ab1", "ABCDEF1", "abcdef1", "Abcdefg", "Abc de1", "Abcdef1").map { Password(it).validate() }
        assertEquals(
            listOf(
                Password.Validation.Empty,
                // Length comes before the letter rules.
                Password.Validation.TooShort,
                Password.Validation.MissingOneLowercaseLetter,
                Password.Validation.MissingOneUppercaseLetter,
                Password.Validation.MissingOneNumber,
                Password.Validation.InvalidCharacters,
                Password.Validation.OK,
            ),
            results
        )
    }

    @Test
    fun usernamesHaveThreeToFifteenCharacters() {
        // The inputs have lengths 0, 2, 3, 15 and 16, so both bounds, 3 and 15, are accepted.
        val results = listOf("", "ab", "abc", "a23456789012345", "a234567890123456").map { Username(it).validate() }
        assertEquals(
            listOf(
                Username.Validation.Empty,
                Username.Validation.TooShort,
                Username.Validation.OK,
                Username.Validation.OK,
                Username.Validation.TooLong,
            ),
            results
        )
    }

    @Test
    fun birthDatesBelongToAdultsUpTo120YearsOld() {
        // Dates count from today in the system time zone, taken at midnight, so results follow the
        // day the test runs.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        fun born(period: DatePeriod, future: Boolean = false) =
            RegistrationBirthDate((if (future) today.plus(period) else today.minus(period)).atTime(LocalTime(0, 0))).validate()

        assertEquals(RegistrationBirthDate.Validation.DateInTheFuture, born(DatePeriod(days = 1), future = true))
        // 17 years 11 months is under 18, and 18 years and a day passes. 120 years and a day still
        // passes while 121 years and a day is too old, so the upper limit lies between them.
        assertEquals(RegistrationBirthDate.Validation.DateUnder18, born(DatePeriod(years = 17, months = 11)))
        assertEquals(RegistrationBirthDate.Validation.OK, born(DatePeriod(years = 18, days = 1)))
        assertEquals(RegistrationBirthDate.Validation.OK, born(DatePeriod(years = 120, days = 1)))
        assertEquals(RegistrationBirthDate.Validation.DateTooOld, born(DatePeriod(years = 121, days = 1)))
    }

    @Test
    fun namesUseLettersAndPlacesMustBeKnown() {
        assertEquals(
            listOf(Name.Validation.Empty, Name.Validation.InvalidCharacters, Name.Validation.OK),
            listOf(" ", "R2 D2", "Anna-Maria D'Amico").map { Name(it).validate() }
        )
        assertEquals(
            listOf(City.Validation.Empty, City.Validation.CityInvalid, City.Validation.OK),
            listOf("", "Atlantide", "abano terme").map { City(it).validate() }
        )
        assertEquals(
            listOf(State.Validation.Empty, State.Validation.StateInvalid, State.Validation.OK),
            listOf("", "Narnia", "ALBANIA").map { State(it).validate() }
        )
    }
}
