/*
 * Declares the text content contract: pregnancy week texts, month texts, fertility texts and info
 * text categories, each a list with an optional change callback, plus synchronous lookups by week
 * or by fertile-day type.
 */
package com.norleria.data

import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.status.FertilityText
import com.norleria.models.domain.status.InfoTextCategory
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.domain.status.PregnancyWeekText
import kotlin.Unit

interface TextsRepository : ImRepository {
    var pregnancyWeekTexts: List<PregnancyWeekText>
    var pregnancyWeekTextsChanged: (List<PregnancyWeekText>) -> Unit

    var pregnancyMonthTexts: List<PregnancyMonthText>
    var pregnancyMonthTextsChanged: (List<PregnancyMonthText>) -> Unit

    var fertilityTexts: List<FertilityText>
    var fertilityTextsChanged: (List<FertilityText>) -> Unit

    var infoTextCategories: List<InfoTextCategory>
    /**
     * This callback carries InfoTextCategory lists and pairs with infoTextCategories. In the
     * lookups below, each per-week call returns one nullable text, while the fertility lookup
     * returns a list.
     */
    var infoTextsChanged: (List<InfoTextCategory>) -> Unit

    fun getMotherTextByWeek(week: Int): PregnancyWeekText?
    fun getActivityTextByWeek(week: Int): PregnancyWeekText?
    fun getChildTextByWeek(week: Int): PregnancyWeekText?
    fun getSuggestionTextByWeek(week: Int): PregnancyWeekText?
    fun getFertilityTextByFecundDayType(type: FecundDayType): List<FertilityText>
}
