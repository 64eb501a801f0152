/*
 * Checks FertilityHelper's main and secondary phrases for one fixed day against a
 * FertilityRepository proxy. The proxy answers a few methods by name: the delay, no periods, a
 * five-day menstrual phase, and a chosen group type, day type and countdown. Koin supplies the
 * Robolectric application's Resources, so the phrases come from the app's strings.
 */
package com.norleria.data

import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.norleria.models.domain.fertility.FecundDayGroupType
import com.norleria.models.domain.fertility.FecundDayType
import java.lang.reflect.Proxy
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
import org.threeten.bp.LocalDate

/** The fertility card's two phrases for a day: a late period first, then the day's phase (no period of the user starts today). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FertilityPhrasesTest {
    @Before
    fun setUp() {
        // The application's Resources are registered so the helper can resolve its strings.
        startKoin { modules(module { single<Resources> { ApplicationProvider.getApplicationContext<android.app.Application>().resources } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Any method not named here returns null.
     */
    private fun repository(delay: Int, group: FecundDayGroupType = FecundDayGroupType.Neutral, type: FecundDayType = FecundDayType.Neutral, daysTo: Int = 0) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FertilityRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getMenstrualDelay" -> delay
                "getPeriods" -> emptyList<Any>()
                "getMenstrualPhaseDuration" -> 5
                "dayGroupType" -> group
                "dayType" -> type
                "daysToDayType" -> daysTo
                else -> null
            }
        } as FertilityRepository

    private fun phrases(repository: FertilityRepository) = LocalDate.of(2024, 3, 10).let {
        // The pair is the main phrase first, then the secondary phrase.
        FertilityHelper.mainPhrase(repository, it) to FertilityHelper.secondaryPhrase(repository, it)
    }

    @Test
    fun aLatePeriodComesBeforeThePhase() {
        // A delay of 3 gives "3 days late", and the Fertility group adds the delay details.
        assertEquals("Menstruation 3 days late" to "Fertility menstrual delay details", phrases(repository(3, FecundDayGroupType.Fertility)))
        // A delay of 11 gives the test advice as the secondary phrase.
        assertEquals("Fertility menstrual delay test", phrases(repository(11)).second)
        // No delay and no period starting today reads as the first day.
        assertEquals("Menstruation, day 1" to "Fertility delay first day", phrases(repository(0)))
    }

    @Test
    fun eachPhaseNamesItsDayOrCountdown() {
        // With the five-day phase, the Menstrual3 day leaves 5 − 3 = 2 days.
        assertEquals("Menstruation, day 3" to "Menstruation ends in 2 days",
            phrases(repository(-1, FecundDayGroupType.Menstrual, FecundDayType.Menstrual3)))
        // FecundStrongMale is read as two days after ovulation.
        assertEquals("Fertility ovulation 2 days ago" to "Fertility ovulation pregnancy probabilities",
            phrases(repository(-1, FecundDayGroupType.Fertility, FecundDayType.FecundStrongMale)))
        // The countdown comes from daysToDayType. The Neutral group has no secondary phrase, so it
        // is empty.
        assertEquals("Menstruation in 4 days" to "", phrases(repository(-1, FecundDayGroupType.Neutral, FecundDayType.Luteal, daysTo = 4)))
    }
}
