/*
 * Returns, for a locale's language code, the enum entries to exclude: tools, weekly sections,
 * footer items and permissions. Any language missing from the table falls back to the generic
 * list. The lists and the map are built lazily on first access.
 */
package com.norleria.models.config

import com.norleria.models.enums.FooterElementType
import com.norleria.models.enums.PermissionType
import com.norleria.models.enums.ThisWeekType
import com.norleria.models.enums.Tool
import java.util.Locale

object ExclusionFilter {

    val genericFilter: List<Enum<*>> by lazy {
        listOf(
            Tool.PregnancyPage,
            Tool.Postcard,
            Tool.Fitness,
            Tool.BirthClass,
            Tool.Exams,
            Tool.Suitcase,

            ThisWeekType.Videos,

            FooterElementType.BirthClass,
            FooterElementType.BirthList,
            FooterElementType.Calendar,
            FooterElementType.Info,

            PermissionType.Location,
        )
    }

    /**
     * Adding to an empty list with + builds a new two-element list, BirthHistory then
     * MenstrualHistory.
     */
    val itFilter: List<Enum<*>> by lazy {
        emptyList<Enum<*>>() +
                FooterElementType.BirthHistory +
                FooterElementType.MenstrualHistory
    }

    private val dashboardFilter: Map<String, List<Enum<*>>> by lazy {
        mapOf(
            Locale.ENGLISH.language to genericFilter,
            Locale.ITALIAN.language to itFilter,
            Locale.FRENCH.language to genericFilter,
            Locale.GERMAN.language to genericFilter,
            Locale("es").language to genericFilter,
            Locale("pt").language to genericFilter
        )
    }

    /**
     * Matches on language alone, so Locale.ITALY (it_IT) gives itFilter and Locale("ja") gives
     * genericFilter.
     */
    fun getExclusionsByLocale(locale: Locale) =
        dashboardFilter[locale.language] ?: genericFilter
}
