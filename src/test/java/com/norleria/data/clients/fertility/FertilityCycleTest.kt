/*
 * Builds a FertilityClient from recorded Menstruation values and checks dayTypeForDate at day
 * offsets from a fixed start. Koin holds a Preferences proxy that gives back each call's default
 * value. The repository proxy answers only getAveragePeriodDuration, with 28. The tests cover
 * projection from one period, a second period that comes early, and a pregnancy that ends the
 * projection.
 */
package com.norleria.data.clients.fertility

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.FertilityRepository
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.FecundDayType.DueDate
import com.norleria.models.domain.fertility.FecundDayType.FecundStrongerFemale
import com.norleria.models.domain.fertility.FecundDayType.FecundWeakMale
import com.norleria.models.domain.fertility.FecundDayType.FecundWeakerFemale
import com.norleria.models.domain.fertility.FecundDayType.Follicular
import com.norleria.models.domain.fertility.FecundDayType.Luteal
import com.norleria.models.domain.fertility.FecundDayType.Menstrual1
import com.norleria.models.domain.fertility.FecundDayType.Menstrual5
import com.norleria.models.domain.fertility.FecundDayType.Neutral
import com.norleria.models.domain.fertility.FecundDayType.Ovulation
import com.norleria.models.domain.fertility.FecundDayType.Pregnant
import com.norleria.models.domain.fertility.Menstruation
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.threeten.bp.LocalDate

/**
 * Day types of the cycles FertilityClient projects from recorded periods, with the default
 * settings (5 days of flow, a 14-day luteal phase) and a 28-day average cycle.
 */
class FertilityCycleTest {
    /**
     * Day 0 of every offset below.
     */
    private val start = LocalDate.of(2024, 3, 1)

    @Before
    fun setUp() {
        // Every setting keeps its default value.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Preferences::class.java)) { _, _, args -> args?.get(1) } as Preferences
        // Preferences methods receive the default as their second argument, and the proxy returns
        // it.
        startKoin { modules(module { single { preferences } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun client(vararg menstruations: Menstruation): FertilityClient {
        // Only the average duration is answered (28); every other repository method returns null.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FertilityRepository::class.java)) { _, method, _ ->
            if (method.name == "getAveragePeriodDuration") 28 else null
        } as FertilityRepository
        // The periods are passed in the order given.
        return FertilityClient(repository, menstruations.toList())
    }

    private fun FertilityClient.assertDays(vararg expected: Pair<Long, FecundDayType>) =
        expected.forEach { (day, type) -> assertEquals("day $day", type, dayTypeForDate(start.plusDays(day))) }

    @Test
    fun onePeriodProjectsWholeCyclesBothWays() {
        // With 5 days of flow, days 0–4 are menstrual. Ovulation is 28 − 14 = day 14, with the
        // fecund days 10–17 around it. The luteal phase runs to day 27, and day 28 starts the next
        // cycle. Day −28 starts the cycle before, so the projection also runs backwards.
        client(Menstruation(start)).assertDays(
            0L to Menstrual1, 4L to Menstrual5, 5L to Follicular, 9L to Follicular,
            10L to FecundWeakerFemale, 13L to FecundStrongerFemale, 14L to Ovulation, 17L to FecundWeakMale,
            18L to Luteal, 27L to Luteal, 28L to Menstrual1, -28L to Menstrual1, -14L to Ovulation,
            // six cycles are projected ahead, no more
            28L * 6 to Menstrual1, 28L * 7 to Neutral
        )
    }

    @Test
    fun periodLessThanTwoWeeksAfterTheLastMarksOnlyItsFirstDay() {
        // The period on day 10 marks only day 10. Ovulation moves to 10 + 14 = 24, and the next
        // cycle starts at 10 + 28 = 38.
        client(Menstruation(start), Menstruation(start.plusDays(10))).assertDays(
            10L to Menstrual1, 11L to Neutral, 24L to Ovulation, 38L to Menstrual1
        )
    }

    @Test
    fun pregnancyFillsTheDaysToTheDueDateAndStopsTheProjection() {
        // The due date falls 280 days after the start.
        val due = 280L
        // The second argument is true and the third is the due date. Days from 20 up to the day
        // before it are Pregnant, and the day after it is Neutral, since no cycles are projected
        // past it.
        client(Menstruation(start, true, start.plusDays(due), false, null)).assertDays(
            0L to Menstrual1, 14L to Ovulation, 20L to Pregnant, due - 1 to Pregnant, due to DueDate,
            due + 1 to Neutral
        )
    }
}
