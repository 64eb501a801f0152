/*
 * Loads four kinds of text lists from the database into memory and answers lookups against them.
 * Each list property calls its change callback on every assignment, so listeners set before init()
 * receive the loaded lists. init() fetches all four lists concurrently on the IO dispatcher and
 * returns only after every list has been assigned. The lookup methods read only the in-memory
 * lists, so they give null or an empty list until init() has completed.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.TextsRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.domain.status.PregnancyWeekText
import com.norleria.models.enums.PeriodPhase
import com.norleria.models.enums.PregnancyWeekTextType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TextsRepositoryImpl : AbsImRepository(), TextsRepository {

    /**
     * The callback defaults to a no-op and runs only from the setter, so assigning a listener
     * after loading does not replay the current list.
     */
    override var pregnancyWeekTextsChanged: (List<PregnancyWeekText>) -> Unit = {}
    override var pregnancyWeekTexts: List<PregnancyWeekText> = listOf()
        set(value) {
            // The field is stored before the callback runs, so a listener that reads the property
            // back sees the new list.
            field = value
            pregnancyWeekTextsChanged(value)
        }

    override var pregnancyMonthTextsChanged: (List<PregnancyMonthText>) -> Unit = {}
    override var pregnancyMonthTexts: List<PregnancyMonthText> = listOf()
        set(value) {
            field = value
            pregnancyMonthTextsChanged(value)
        }

    override var fertilityTextsChanged: (List<FertilityText>) -> Unit = {}
    override var fertilityTexts: List<FertilityText> = listOf()
        set(value) {
            field = value
            fertilityTextsChanged(value)
        }

    override var infoTextsChanged: (List<InfoTextCategory>) -> Unit = {}
    override var infoTextCategories: List<InfoTextCategory> = listOf()
        set(value) {
            field = value
            infoTextsChanged(value)
        }

    override suspend fun init() {
        // Each assignment, and so each callback, runs on an IO dispatcher thread, possibly at the
        // same time as the other three. If any load throws, withContext fails and the remaining
        // loads are cancelled.
        withContext(Dispatchers.IO) {
            val pregnancyWeekTextsAsync = async {
                pregnancyWeekTexts = database.pregnancyWeekTexts.getAll()
            }
            val pregnancyMonthTextsAsync = async {
                pregnancyMonthTexts = database.pregnancyMonthTexts.getAll()
            }
            val fertilityTextsAsync = async {
                fertilityTexts = database.fertilityTexts.getAll()
            }
            val infoTextsCategoriesAsync = async {
                infoTextCategories = database.infoTexts.getAll()
            }

            // The awaits keep init() suspended until all four assignments are done.
            pregnancyWeekTextsAsync.await()
            pregnancyMonthTextsAsync.await()
            fertilityTextsAsync.await()
            infoTextsCategoriesAsync.await()
        }
    }

    /**
     * Returns the first Activities entry in stored order whose week converts to the argument, for
     * example a stored week of 12 matching 12. It returns null when there is no match.
     */
    override fun getActivityTextByWeek(week: Int): PregnancyWeekText? =
        pregnancyWeekTexts.firstOrNull { it.type == PregnancyWeekTextType.Activities && it.week.toInt() == week }

    override fun getSuggestionTextByWeek(week: Int): PregnancyWeekText? =
        pregnancyWeekTexts.firstOrNull { it.type == PregnancyWeekTextType.Suggestions && it.week.toInt() == week }

    override fun getMotherTextByWeek(week: Int): PregnancyWeekText? =
        pregnancyWeekTexts.firstOrNull { it.type == PregnancyWeekTextType.Mother && it.week.toInt() == week }

    override fun getChildTextByWeek(week: Int): PregnancyWeekText? =
        pregnancyWeekTexts.firstOrNull { it.type == PregnancyWeekTextType.Child && it.week.toInt() == week }

    /**
     * Keeps every fertility text whose phase matches the day type. All ten menstrual day types map
     * to the Menstrual phase, so Menstrual3 and Menstrual9 give the same list.
     */
    override fun getFertilityTextByFecundDayType(type: FecundDayType) =
        fertilityTexts.filter {
            when (type) {
                FecundDayType.Menstrual1,
                FecundDayType.Menstrual2,
                FecundDayType.Menstrual3,
                FecundDayType.Menstrual4,
                FecundDayType.Menstrual5,
                FecundDayType.Menstrual6,
                FecundDayType.Menstrual7,
                FecundDayType.Menstrual8,
                FecundDayType.Menstrual9,
                FecundDayType.Menstrual10 -> {
                    it.phase == PeriodPhase.Menstrual
                }
                FecundDayType.Follicular -> {
                    it.phase == PeriodPhase.Follicular
                }
                FecundDayType.Ovulation -> {
                    it.phase == PeriodPhase.Ovulatory
                }
                FecundDayType.Luteal -> {
                    it.phase == PeriodPhase.Luteal
                }
                FecundDayType.AbortionDay,
                FecundDayType.PostAbortion -> {
                    it.phase == PeriodPhase.Abort
                }
                else -> {
                    // Any other day type matches no text, which gives an empty list.
                    false
                }
            }
        }

}
