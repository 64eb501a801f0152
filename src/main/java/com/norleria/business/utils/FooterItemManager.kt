/*
 * Builds the footer button sets for the dashboards and the tools screen, and pairs each entry with
 * a localized label and a click action. The public list functions pick a fixed, ordered list of
 * element types from the dashboard type, user status, dashboard state or pregnancy month. The
 * WithActions variants pass that list through one of two mapActions overloads. Those overloads
 * resolve each entry to a string resource, through the Koin-injected Resources, and to a handler
 * on the supplied actions object. Status footers are also filtered by locale exclusions, and tool
 * footers may have their first three slots replaced by recently used tools.
 */
package com.norleria.business.utils

import android.content.res.Resources
import com.norleria.business.R
import com.norleria.business.actions.dashboard.FooterActions
import com.norleria.business.actions.tools.ToolsActions
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.models.config.ExclusionFilter
import com.norleria.models.config.LocaleConfig
import com.norleria.models.enums.DashboardType
import com.norleria.models.enums.FooterElementType
import com.norleria.models.enums.FooterToolElementType
import com.norleria.models.enums.Tool
import com.norleria.models.enums.UserStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.reflect.KFunction

object FooterItemManager : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a Resources binding must be registered before
     * any label is built; every stringFor call goes through it.
     */
    private val resources: Resources by inject()

    /**
     * Returns one of four four-entry lists keyed by dashboard type; only the Baby branch reads
     * isGreaterThanAYear, so for the other types it has no effect. No locale filtering is applied
     * here, unlike statusDashboardFooter.
     */
    fun dashboardV2Footer(dashboardType: DashboardType, isGreaterThanAYear: Boolean): List<FooterElementType> {
        return when (dashboardType) {
            DashboardType.Fertility -> fertiltyDashboardV2Footer()
            DashboardType.Pregnancy -> pregnancyDashboardV2Footer()
            DashboardType.PostPartum -> postPartumDashboardV2Footer()
            DashboardType.Baby -> babyDashboardV2Footer(isGreaterThanAYear)
        }
    }

    fun dashboardFooter(): List<FooterElementType> {
        return listOf(
            FooterElementType.DashboardShopping,
            FooterElementType.DashboardQuestions,
            FooterElementType.Calendar,
            FooterElementType.GoUp
        )
    }

    fun statusDashboardFooter(userStatus: UserStatus): List<FooterElementType> {
        val rawElements = when (userStatus) {
            UserStatus.Fertility -> fertiltyStatusFooter()
            UserStatus.Pregnancy -> pregnancyStatusFooter()
            UserStatus.PostPartum -> postPartumStatusFooter()
        }

        // The exclusion list for the current locale is fetched again for every element, and
        // matching elements are dropped. The result can therefore be shorter than the six entries
        // each status list holds, while the remaining entries keep their order.
        return rawElements.filter { it !in ExclusionFilter.getExclusionsByLocale(LocaleConfig.getCurrentLocale()) }
    }

    /**
     * Each DashboardState selects one four-slot tool list; only the Pregnancy branch forwards
     * pregnancyMonth, so for every other state the month does not change the result.
     */
    fun toolsFooter(pregnancyMonth: Int, userStatus: DashboardState): List<FooterToolElementType> = when (userStatus) {
        DashboardState.Fertility -> fertiltyToolsFooter()
        DashboardState.Pregnancy -> pregnancyToolsFooter(pregnancyMonth)
        DashboardState.PostPartum -> postPartumToolsFooter()
        DashboardState.Child -> childToolsFooter()
    }

    /**
     * Generics are erased, so this cast is not checked element by element at runtime; it relies on
     * each bound reference produced by mapActions also being callable as a function with no
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    fun dashboardV2FooterWithActions(
        actions: FooterActions,
        dashboardType: DashboardType,
        isGreaterThanAYear: Boolean
    ): List<Pair<String, () -> Unit>> {
        return mapActions(actions, dashboardV2Footer(dashboardType, isGreaterThanAYear)) as List<Pair<String, () -> Unit>>
    }

    /**
     * The plain dashboard footer is neither filtered nor age-dependent; its four entries come back
     * paired with labels and bound references in the same order.
     */
    fun dashboardFooterWithActions(actions: FooterActions): List<Pair<String, KFunction<Unit>>> {
        return mapActions(actions, dashboardFooter())
    }

    fun statusDashboardFooterWithActions(
        actions: FooterActions,
        userStatus: UserStatus
    ): List<Pair<String, KFunction<Unit>>> {
        return mapActions(actions, statusDashboardFooter(userStatus))
    }

    fun toolsFooterWithActions(
        actions: ToolsActions,
        lastUsed: List<Tool>,
        pregnancyMonth: Int,
        userStatus: DashboardState
    ): List<Pair<String, () -> Unit>> {
        // The tool list for the state and month is built first, and only then may mapActions
        // overwrite its slots with entries from lastUsed.
        return mapActions(actions, lastUsed, toolsFooter(pregnancyMonth, userStatus))
    }

    /**
     * Both when expressions below are exhaustive over FooterElementType with no else branch, so
     * adding an enum entry fails to compile until it gets both an action and a label. Each action
     * is a reference bound to the given actions instance, so invoking it later calls that
     * instance's method.
     */
    private fun mapActions(
        actions: FooterActions,
        list: List<FooterElementType>
    ): List<Pair<String, KFunction<Unit>>> = list.map { type ->
        val action: KFunction<Unit> = when (type) {
            FooterElementType.PregnancyProgress -> actions::pregnancy
            FooterElementType.BirthClass -> actions::birthClass
            FooterElementType.BirthVideo -> actions::birthVideos
            FooterElementType.BirthList -> actions::birthList
            FooterElementType.BirthHistory -> actions::pregnancyHistory
            FooterElementType.MenstrualHistory -> actions::menstrualHistory
            FooterElementType.FertilityProgress -> actions::fertility
            FooterElementType.Info -> actions::info
            FooterElementType.AddPeriod -> actions::registerMenstruationFromFooter
            FooterElementType.AddPregnancy -> actions::addPregnancy
            FooterElementType.DashboardShopping -> actions::shopping
            FooterElementType.DashboardQuestions -> actions::questions
            FooterElementType.Calendar -> actions::calendar
            FooterElementType.Tools -> actions::tools
            FooterElementType.GoUp -> actions::goUp
            FooterElementType.Blog -> actions::blog
            FooterElementType.DevelopmentPhases -> actions::developmentPhases
            FooterElementType.Teeth -> actions::teeth
            FooterElementType.Growth -> actions::growth
            FooterElementType.WeeklyBabyVideo -> actions::weeklyBabyVideo
        }

        val string = when (type) {
            FooterElementType.PregnancyProgress -> stringFor(R.string.im_status_dashboard_footer_pregnancy_progress)
            FooterElementType.BirthClass -> stringFor(R.string.im_status_dashboard_footer_pregnancy_birth_class)
            FooterElementType.BirthVideo -> stringFor(R.string.im_status_dashboard_footer_pregnancy_birth_video)
            FooterElementType.BirthList -> stringFor(R.string.im_status_dashboard_footer_pregnancy_birth_list)
            FooterElementType.BirthHistory -> stringFor(R.string.im_status_dashboard_footer_pregnancy_birth_history)
            FooterElementType.MenstrualHistory -> stringFor(R.string.im_status_dashboard_footer_menstrual_history)
            FooterElementType.FertilityProgress -> stringFor(R.string.im_status_dashboard_footer_fertility_progress)
            FooterElementType.Info -> stringFor(R.string.im_dashboard_footer_info)
            FooterElementType.AddPeriod -> stringFor(R.string.im_status_dashboard_footer_add_period)
            FooterElementType.AddPregnancy -> stringFor(R.string.im_status_dashboard_footer_add_pregnancy)
            FooterElementType.DashboardShopping -> stringFor(R.string.im_dashboard_footer_shopping)
            FooterElementType.DashboardQuestions -> stringFor(R.string.im_dashboard_footer_questions)
            FooterElementType.Calendar -> stringFor(R.string.im_dashboard_footer_calendar)
            FooterElementType.Tools -> stringFor(R.string.im_dashboard_footer_tools)
            FooterElementType.GoUp -> stringFor(R.string.im_status_dashboard_footer_go_up)
            FooterElementType.Blog -> stringFor(R.string.im_dashboard_footer_blog)
            FooterElementType.DevelopmentPhases -> stringFor(R.string.im_status_dashboard_footer_development_phases)
            FooterElementType.Teeth -> stringFor(R.string.im_status_dashboard_footer_teeth)
            FooterElementType.Growth -> stringFor(R.string.im_status_dashboard_footer_growth)
            FooterElementType.WeeklyBabyVideo -> stringFor(R.string.im_status_dashboard_footer_weekly_baby_video)
        }

        // The label comes first in each pair, and the output keeps the order of the input list.
        string to action
    }

    /**
     * Slots are mapped by index because a slot's position decides whether a recently used tool may
     * take it.
     */
    private fun mapActions(
        actions: ToolsActions,
        lastUsed: List<Tool>,
        list: List<FooterToolElementType>
    ): List<Pair<String, () -> Unit>> = list.mapIndexed { i, type ->
        var tool = FooterToolElementType.asTool(type)

        // With enough recently used tools, the first three slots show those instead
        if (lastUsed.size >= 3 && i != 3) {
            // Example: with a four-slot list and lastUsed [A, B, C], slots 0 to 2 become A, B and
            // C, while slot 3 keeps what was built. With only two recent tools, nothing is
            // replaced. Entries are read by slot index, so at most the first three of lastUsed
            // appear.
            tool = lastUsed[i]
        }

        // Any value not named here falls to the else branch and is shown with the go-up label.
        val string = when (tool) {
            Tool.PregnancyPage -> stringFor(R.string.im_tools_birth_list_title)
            Tool.Sizes -> stringFor(R.string.im_tools_sizes_title)
            Tool.Album -> stringFor(R.string.im_tools_album_title)
            Tool.Postcard -> stringFor(R.string.im_tools_postcard_title)
            Tool.BodyWeight -> stringFor(R.string.im_tools_weight_title)
            Tool.Hydration -> stringFor(R.string.im_tools_hydration_title)
            Tool.Fitness -> stringFor(R.string.im_tools_fitness_title)
            Tool.BirthClass -> stringFor(R.string.im_tools_birth_class_title)
            Tool.Contractions -> stringFor(R.string.im_tools_contractions_title)
            Tool.Kicks -> stringFor(R.string.im_tools_kicks_title)
            Tool.BloodPressure -> stringFor(R.string.im_tools_blood_pressure_title)
            Tool.Suitcase -> stringFor(R.string.im_tools_suitcase_title)
            Tool.Exams -> stringFor(R.string.im_tools_exams_title)
            Tool.MyDates -> stringFor(R.string.im_tools_my_dates_title)
            Tool.Info -> stringFor(R.string.im_tools_info_title)
            Tool.Growth -> stringFor(R.string.Instrument_Growth_Title)
            Tool.Teeth -> stringFor(R.string.Instrument_Teeth_Title)
            Tool.Diaper -> stringFor(R.string.Instrument_Nappy_Title)
            else -> stringFor(R.string.im_tools_dashboard_go_up)
        }

        // This list must match the label list above, or a tool could show its own title yet only
        // scroll to the top. The lambda captures tool after its last reassignment, so it opens the
        // tool chosen for this slot.
        val action: () -> Unit = when (tool) {
            Tool.PregnancyPage,
            Tool.Sizes,
            Tool.Album,
            Tool.Postcard,
            Tool.BodyWeight,
            Tool.Hydration,
            Tool.Fitness,
            Tool.BirthClass,
            Tool.Contractions,
            Tool.Kicks,
            Tool.BloodPressure,
            Tool.Suitcase,
            Tool.Exams,
            Tool.MyDates,
            Tool.Info,
            Tool.Growth,
            Tool.Teeth,
            Tool.Diaper -> {
                { actions.tool(tool!!) }
            }
            else -> {
                { actions.scrollToTop() }
            }
        }

        string to action
    }

    /**
     * These six-entry lists feed statusDashboardFooter before locale filtering, and GoUp is always
     * the last entry.
     */
    private fun pregnancyStatusFooter(): List<FooterElementType> = listOf(
        FooterElementType.PregnancyProgress,
        FooterElementType.BirthClass,
        FooterElementType.BirthList,
        FooterElementType.BirthHistory,
        FooterElementType.MenstrualHistory,
        FooterElementType.GoUp
    )

    private fun fertiltyStatusFooter(): List<FooterElementType> = listOf(
        FooterElementType.FertilityProgress,
        FooterElementType.Calendar,
        FooterElementType.Info,
        FooterElementType.BirthHistory,
        FooterElementType.MenstrualHistory,
        FooterElementType.GoUp
    )

    private fun postPartumStatusFooter(): List<FooterElementType> = listOf(
        FooterElementType.Calendar,
        FooterElementType.AddPeriod,
        FooterElementType.Info,
        FooterElementType.BirthHistory,
        FooterElementType.MenstrualHistory,
        FooterElementType.GoUp
    )

    /**
     * These four-entry lists feed dashboardV2Footer, and each of them ends in GoUp.
     */
    private fun fertiltyDashboardV2Footer(): List<FooterElementType> = listOf(
        FooterElementType.FertilityProgress,
        FooterElementType.MenstrualHistory,
        FooterElementType.AddPeriod,
        FooterElementType.GoUp
    )

    private fun pregnancyDashboardV2Footer(): List<FooterElementType> = listOf(
        FooterElementType.PregnancyProgress,
        FooterElementType.BirthClass,
        FooterElementType.BirthVideo,
        FooterElementType.GoUp
    )

    private fun postPartumDashboardV2Footer(): List<FooterElementType> = listOf(
        FooterElementType.AddPeriod,
        FooterElementType.AddPregnancy,
        FooterElementType.BirthHistory,
        FooterElementType.GoUp
    )

    /**
     * Age decides the first two slots: over a year they are Teeth and Growth, otherwise
     * WeeklyBabyVideo and DevelopmentPhases. Blog and GoUp stay at indices 2 and 3 in both cases.
     */
    private fun babyDashboardV2Footer(isGreaterThanAYear: Boolean): List<FooterElementType> {
        return if (isGreaterThanAYear) {
            listOf(
                FooterElementType.Teeth,
                FooterElementType.Growth,
                FooterElementType.Blog,
                FooterElementType.GoUp,
            )
        } else {
            listOf(
                FooterElementType.WeeklyBabyVideo,
                FooterElementType.DevelopmentPhases,
                FooterElementType.Blog,
                FooterElementType.GoUp,
            )
        }
    }

    /**
     * Both ranges are inclusive, so months 1 to 3 and 4 to 6 each get their own list. Every other
     * value, including 0, negatives and 7 or more, falls to the last list. Example: month 4 gives
     * BirthClass, Postcard, Fitness, GoUp; month 9 gives Suitcase, PregnancyPage, Contractions,
     * GoUp.
     */
    private fun pregnancyToolsFooter(month: Int): List<FooterToolElementType> {
        return if (month in 1..3) {
            listOf(
                FooterToolElementType.Exams,
                FooterToolElementType.BodyWeight,
                FooterToolElementType.MyDates,
                FooterToolElementType.GoUp
            )
        } else if (month in 4..6) {
            listOf(
                FooterToolElementType.BirthClass,
                FooterToolElementType.Postcard,
                FooterToolElementType.Fitness,
                FooterToolElementType.GoUp
            )
        } else {
            listOf(
                FooterToolElementType.Suitcase,
                FooterToolElementType.PregnancyPage,
                FooterToolElementType.Contractions,
                FooterToolElementType.GoUp
            )
        }
    }

    /**
     * GoUp sits at index 3 in every tool list, the one slot the tools mapActions never replaces
     * with a recent tool.
     */
    private fun fertiltyToolsFooter(): List<FooterToolElementType> = listOf(
        FooterToolElementType.Hydration,
        FooterToolElementType.BodyWeight,
        FooterToolElementType.BloodPressure,
        FooterToolElementType.GoUp
    )

    private fun postPartumToolsFooter(): List<FooterToolElementType> = listOf(
        FooterToolElementType.Fitness,
        FooterToolElementType.BodyWeight,
        FooterToolElementType.BloodPressure,
        FooterToolElementType.GoUp
    )

    private fun childToolsFooter(): List<FooterToolElementType> = listOf(
        FooterToolElementType.Growth,
        FooterToolElementType.Teeth,
        FooterToolElementType.Diaper,
        FooterToolElementType.GoUp
    )

    /**
     * Resources.getString throws Resources.NotFoundException for an unknown id. The text follows
     * the configuration in effect at call time, because nothing is cached here.
     */
    private fun stringFor(id: Int): String = resources.getString(id)
}
