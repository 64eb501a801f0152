/*
 * Checks the form validators against texts read from the app's Resources, registered in a Koin
 * started before and stopped after each test. Each test runs under runBlocking because validate is
 * a suspending call. The cases cover trimming, empty input, the username length bounds, name
 * length, date format and the trimmed comparison of two password fields.
 */
package com.norleria.ui.validation

import android.content.Context
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.norleria.ui.R
import com.norleria.ui.validation.impls.DateValidator
import com.norleria.ui.validation.impls.EmailValidator
import com.norleria.ui.validation.impls.MatchPasswordsValidator
import com.norleria.ui.validation.impls.NameValidator
import com.norleria.ui.validation.impls.PhoneNumberValidator
import com.norleria.ui.validation.impls.UsernameValidator
import com.norleria.ui.views.fields.Field
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The form validators answer "" for a valid value, else the app's error text for the field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {
    private lateinit var resources: Resources

    @Before
    fun startKoinWithResources() {
        resources = ApplicationProvider.getApplicationContext<Context>().resources
        // The same Resources the expected error texts are read from below.
        startKoin { modules(module { single { resources } }) }
    }

    @After
    fun stopKoinAgain() {
        stopKoin()
    }

    @Test
    fun emailIsTrimmedAndMustMatchTheAddressRule() = runBlocking {
        val validator = EmailValidator("Email")
        assertEquals("", validator.validate("  mamma.rossi@example.it "))
        // A domain without a dot fails, as does a space inside the address.
        assertEquals(resources.getString(R.string.im_error_invalid_email), validator.validate("mamma.rossi@example"))
        assertEquals(resources.getString(R.string.im_error_invalid_email), validator.validate("mamma rossi@example.it"))
    }

    @Test
    fun anEmptyEmailPassesOnlyWhereEmptyIsIgnored() = runBlocking {
        // Blank input counts as empty once trimmed; empty passes by default and fails only with
        // ignoreEmpty false.
        assertEquals("", EmailValidator("Email").validate("   "))
        assertEquals(resources.getString(R.string.im_error_empty_email), EmailValidator("Email", ignoreEmpty = false).validate("   "))
    }

    @Test
    fun usernameIsALetterAndThreeToFifteenLettersOrDigitsAfterAnOptionalAt() = runBlocking {
        // Only the local username rule is under test here.
        val validator = UsernameValidator(serverValidate = false)
        val invalid = resources.getString(R.string.im_error_invalid_username)
        // The leading @ is dropped, leaving the letter a followed by three characters, the lower
        // bound.
        assertEquals("", validator.validate("@ab12"))
        // The letter plus fifteen digits is the upper bound, so sixteen digits fail.
        assertEquals("", validator.validate("a" + "1".repeat(15)))
        assertEquals(invalid, validator.validate("a" + "1".repeat(16)))
        // The letter plus two characters is one short of the minimum.
        assertEquals(invalid, validator.validate("ab1"))
        assertEquals(invalid, validator.validate("1abc"))
        // An underscore is neither a letter nor a digit.
        assertEquals(invalid, validator.validate("ab_12"))
    }

    @Test
    fun aNameNeedsTwoCharactersAndNamesTheFieldWhenShort() = runBlocking {
        val validator = NameValidator("Nome")
        assertEquals("", validator.validate("Al"))
        // The error text takes the field's name as its format argument.
        assertEquals(resources.getString(R.string.im_error_field_too_short, "Nome"), validator.validate("A"))
        // Blank input is trimmed to nothing and so counts as too short.
        assertEquals(resources.getString(R.string.im_error_field_too_short, "Nome"), validator.validate("   "))
    }

    @Test
    fun aPhoneNumberMustNotBeBlank() = runBlocking {
        assertEquals("", PhoneNumberValidator().validate("3331234567"))
        assertEquals(resources.getString(R.string.im_error_empty_number), PhoneNumberValidator().validate(" "))
    }

    @Test
    fun aDateIsDayMonthYearWithSlashes() = runBlocking {
        // A leap day in day/month/year form passes; the same date in ISO form fails.
        assertEquals("", DateValidator().validate("29/02/2020"))
        assertEquals(resources.getString(R.string.im_error_invalid_date), DateValidator().validate("2020-02-29"))
    }

    @Test
    fun passwordsMatchWhenEqualOnceTrimmed() = runBlocking {
        val mismatch = resources.getString(R.string.im_error_passwords_dont_match)
        assertEquals("", MatchPasswordsValidator().validate(listOf(field(" segreto1"), field("segreto1 "))))
        // Values are compared case-sensitively, so a changed capital fails.
        assertEquals(mismatch, MatchPasswordsValidator().validate(listOf(field("segreto1"), field("Segreto1"))))
    }

    /**
     * A minimal Field whose output is the given text; validate always passes and the other members
     * do nothing.
     */
    private fun field(text: String) = object : Field<String> {
        override suspend fun validate() = ""
        override fun output() = text
        override fun restore(value: String) {}
        override fun clear() {}
        override var name = "password"
        override var key = "password"
        override var required = true
    }
}
