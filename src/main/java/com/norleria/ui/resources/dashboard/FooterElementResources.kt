/*
 * Maps each FooterElementType to the string resource id used as its dashboard footer label. A
 * caller holding a footer type calls fromType and then resolves footerRes itself; each entry
 * stores one id and there is no other state. The mapping is one to one: every type has its own
 * entry and no entry is reused for two types.
 */
package com.norleria.ui.resources.dashboard

import androidx.annotation.StringRes
import com.norleria.models.enums.FooterElementType
import com.norleria.ui.R

enum class FooterElementResources(
    @StringRes val footerRes: Int,
) {
    /**
     * Entries are declared in a different order than the when below lists them, so ordinal and
     * values() order follow this list, not the mapping.
     */
    PregnancyProgressResources(R.string.im_status_dashboard_footer_pregnancy_progress),
    BirthClassResources(R.string.im_status_dashboard_footer_pregnancy_birth_class),
    BirthListResources(R.string.im_status_dashboard_footer_pregnancy_birth_list),
    BirthVideoResources(R.string.im_status_dashboard_footer_pregnancy_birth_video),
    BirthHistoryResources(R.string.im_status_dashboard_footer_pregnancy_birth_history),
    FertilityProgressResources(R.string.im_status_dashboard_footer_fertility_progress),
    /**
     * Calendar, Info, Questions, Shopping and Tools use dashboard-wide strings, while most other
     * entries use the status dashboard set.
     */
    CalendarResources(R.string.im_dashboard_footer_calendar),
    InfoResources(R.string.im_dashboard_footer_info),
    AddPeriodResources(R.string.im_status_dashboard_footer_add_period),
    AddPregnancyResources(R.string.im_status_dashboard_footer_add_pregnancy),
    DashboardQuestionsResources(R.string.im_dashboard_footer_questions),
    DashboardShoppingResources(R.string.im_dashboard_footer_shopping),
    ToolsResources(R.string.im_dashboard_footer_tools),
    MenstrualHistoryResources(R.string.im_status_dashboard_footer_menstrual_history),
    TeethResources(R.string.im_status_dashboard_footer_teeth),
    GrowthResources(R.string.im_status_dashboard_footer_growth),
    GoUpResources(R.string.im_status_dashboard_footer_go_up),
    /**
     * This label reuses the blog article name string rather than a footer-specific one, so
     * changing that string also changes this footer text.
     */
    BlogResources(R.string.im_dashboard_blog_article_name),
    DevelopmentPhasesResources(R.string.im_status_dashboard_footer_development_phases),
    WeeklyBabyVideoResources(R.string.im_status_dashboard_footer_weekly_baby_video);

    companion object {
        /**
         * The when has no else branch, so a new FooterElementType fails compilation here until it
         * gets an entry; the lookup therefore always returns an entry and never throws.
         */
        fun fromType(type: FooterElementType): FooterElementResources {
            return when (type) {
                FooterElementType.PregnancyProgress -> PregnancyProgressResources
                FooterElementType.BirthClass -> BirthClassResources
                FooterElementType.BirthList -> BirthListResources
                FooterElementType.FertilityProgress -> FertilityProgressResources
                FooterElementType.Calendar -> CalendarResources
                FooterElementType.Info -> InfoResources
                FooterElementType.AddPeriod -> AddPeriodResources
                FooterElementType.AddPregnancy -> AddPregnancyResources
                FooterElementType.DashboardQuestions -> DashboardQuestionsResources
                FooterElementType.DashboardShopping -> DashboardShoppingResources
                FooterElementType.GoUp -> GoUpResources
                FooterElementType.BirthHistory -> BirthHistoryResources
                FooterElementType.MenstrualHistory -> MenstrualHistoryResources
                FooterElementType.BirthVideo -> BirthVideoResources
                FooterElementType.Tools -> ToolsResources
                FooterElementType.Blog -> BlogResources
                FooterElementType.DevelopmentPhases -> DevelopmentPhasesResources
                FooterElementType.Teeth -> TeethResources
                FooterElementType.Growth -> GrowthResources
                FooterElementType.WeeklyBabyVideo -> WeeklyBabyVideoResources
            }
        }
    }
}
