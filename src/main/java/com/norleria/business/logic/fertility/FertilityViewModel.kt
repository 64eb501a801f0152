/*
 * Turns the fertility data in FertilityRepository into display strings and pushes them to the
 * screen through the callback properties. On resume, update() first refreshes the header (phrases,
 * weekday, day of month and info), and then one of two tabs recomputes its three values. Both tabs
 * send those values through the same firstValueChanged, secondValueChanged and thirdValueChanged
 * slots. The state field records which tab was last shown, so resuming or registering a period
 * redraws that same tab. The screen must assign the callbacks before resumed() runs, or the values
 * go to the default no-ops.
 */
package com.norleria.business.logic.fertility

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.norleria.business.R
import com.norleria.business.actions.fertility.FertilityActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fertility.FertilityScreen
import com.norleria.business.screens.fertility.FertilitySettingsScreen
import com.norleria.commons.toSeconds
import com.norleria.data.FertilityHelper
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Period
import com.norleria.models.enums.PeriodPhase
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class FertilityViewModel: AbsViewModel<FertilityScreen>(), FertilityActions, KoinComponent {

    val spaceName: String = "fertilita"

    // listeners

    var infoChanged: (menstrualDelay: Int, type: FecundDayType, todayPeriod: Period?) -> Unit = { _, _, _ -> }
    /**
     * Every callback defaults to an empty lambda, so an update sent before the screen assigns it
     * is silently dropped.
     */
    var mainPhraseChanged: (String) -> Unit = {}
    var secondaryPhraseChanged: (String) -> Unit = {}
    var weekDayChanged: (String) -> Unit = {}
    var dayChanged: (String) -> Unit = {}

    /**
     * The meaning of these slots depends on state: for menstruations they carry days to the next
     * period, period duration and last period date; for ovulation they carry days to the ovulatory
     * phase, estimated ovulation date and next phase name.
     */
    var firstValueChanged: (String) -> Unit = {}
    var secondValueChanged: (String) -> Unit = {}
    var thirdValueChanged: (String) -> Unit = {}

    // state
    private var state = 0 // Menstruations
    // Menstruations
    private var menstruationsBeginDays: String = ""
    /**
     * These fields are rewritten on every tab computation and hold only the latest strings.
     */
    private var menstruationsDurationDays: String = ""
    private var lastMenstruationDate: String = ""
    // Ovulation
    private var nextOvulatoryPhaseDays: String = ""
    private var estimatedOvulationDayDate: String = ""
    private var nextMenstruationsPhase: String = ""

    // repositories & providers
    private val resources: Resources by inject()
    private val fertilityRepository: FertilityRepository by inject()

    fun getMenstrualDelay(): Int {
        return fertilityRepository.menstrualDelay
    }

    /**
     * Matches by exact date, so it returns null when no period was recorded for today.
     */
    fun getTodayPeriod(): Period? {
        return fertilityRepository.periods.firstOrNull { it.date == LocalDate.now() }
    }

    /**
     * The state field starts at 0, so the first resume shows the menstruations tab.
     */
    override fun resumed() {
        super.resumed()
        update()
        if (state == 0) {
            menstruations()
        }
        else {
            ovulation()
        }
    }

    override fun settings() {
        navigate(FertilitySettingsScreen())
    }

    override fun ad(url: String) {
        // An empty url is ignored, so no view intent is launched with an empty Uri.
        if (url.isNotEmpty()) launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun menstruations() {
        state = 0

        // For example, a delay of 3 gives 3. A delay of 0 with no period recorded today gives the
        // -1 sentinel. Any other case, including a delay of 0 with a period today, counts days to
        // the next Menstrual1 day.
        val daysLeft = if (getMenstrualDelay() > 0) {
            fertilityRepository.menstrualDelay
        }
        else if (getMenstrualDelay() == 0 && getTodayPeriod() == null) -1
        else {
            fertilityRepository.daysToDayType(FecundDayType.Menstrual1)
        }
        // The -1 sentinel shows the fixed text "Oggi" instead of a plural from resources.
        val menstruationsBeginDays = if (daysLeft == -1) "Oggi" else {
            resources.getQuantityString(
                R.plurals.im_days,
                daysLeft,
                daysLeft
            )
        }
        this.menstruationsBeginDays = menstruationsBeginDays
        val menstrualDuration = fertilityRepository.menstrualPhaseDuration
        menstruationsDurationDays = resources.getQuantityString(
            R.plurals.im_days,
            menstrualDuration,
            menstrualDuration
        )
        // This is left empty when the repository has no last period.
        lastMenstruationDate = fertilityRepository.lastPeriod?.date?.format(DateTimeFormatter.ofPattern(resources.getString(
            R.string.im_forward_slashed_date_format))) ?: ""

        firstValueChanged.invoke(menstruationsBeginDays)
        secondValueChanged.invoke(menstruationsDurationDays)
        thirdValueChanged.invoke(lastMenstruationDate)
    }

    override fun ovulation() {
        state = 1

        // The count to the ovulatory phase is measured to the next FecundStrongerMale day.
        val daysToOvulatoryPhase = fertilityRepository.daysToDayType(FecundDayType.FecundStrongerMale)
        nextOvulatoryPhaseDays = resources.getQuantityString(
            R.plurals.im_days,
            daysToOvulatoryPhase,
            daysToOvulatoryPhase
        )
        val daysToOvulation = fertilityRepository.daysToDayType(FecundDayType.Ovulation)
        // The date is computed as today plus the day count; for example, 5 days from the 10th
        // gives the 15th, formatted with the slashed pattern from resources.
        estimatedOvulationDayDate = LocalDate.now().plusDays(daysToOvulation.toLong()).format(
            DateTimeFormatter.ofPattern(resources.getString(R.string.im_forward_slashed_date_format)))
        val nextPhase = fertilityRepository.nextPeriodPhase
        nextMenstruationsPhase = when (nextPhase) {
            PeriodPhase.Ovulatory -> resources.getString(R.string.im_fertility_bottom_menu_ovulatory)
            PeriodPhase.Follicular -> resources.getString(R.string.im_fertility_bottom_menu_follicular)
            PeriodPhase.Luteal -> resources.getString(R.string.im_fertility_bottom_menu_luteal)
            PeriodPhase.Menstrual -> resources.getString(R.string.im_fertility_bottom_menu_menstrual)
            // Abort and Unknown leave the third value empty.
            PeriodPhase.Abort, PeriodPhase.Unknown -> ""
        }

        firstValueChanged.invoke(nextOvulatoryPhaseDays)
        secondValueChanged.invoke(estimatedOvulationDayDate)
        thirdValueChanged.invoke(nextMenstruationsPhase)
    }

    override fun registerMenstruation(date: LocalDate) {
        // The period is stored first, and then the header and the current tab are recomputed so
        // both reflect it. The coroutine is cancelled with the view model.
        viewModelScope.launch {
            val period = ModelProvider.period(date.toSeconds(false))
            fertilityRepository.addPeriod(period)

            update()
            if (state == 0) menstruations()
            else ovulation()
        }
    }

    /**
     * Today is read once, so the phrases, weekday, day and day type all describe the same date.
     */
    private fun update() {
        val today = LocalDate.now()

        mainPhraseChanged.invoke(FertilityHelper.mainPhrase(fertilityRepository, today))
        secondaryPhraseChanged.invoke(FertilityHelper.secondaryPhrase(fertilityRepository, today))
        weekDayChanged.invoke(today.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()))
        dayChanged.invoke(today.dayOfMonth.toString())
        val type = fertilityRepository.dayType(today)
        infoChanged.invoke(getMenstrualDelay(), type, getTodayPeriod())

    }
}
