/*
 * Turns the date picked in the pregnancy wizard into a period record and an active pregnancy, and
 * saves both when the user confirms. resumed() reads the screen arguments and works out the
 * delivery date from the kind of date given. It builds the two records through ModelProvider and
 * reports the result through dataChanged. confirm() reads the lateinit fields, so it relies on a
 * resume with arguments having run first. It stores the period, then the pregnancy, then moves the
 * flow on.
 */
package com.norleria.business.logic.starter

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.starter.WizardPregnancyDateConfirmActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.starter.WizardPregnancyDateConfirmScreen
import com.norleria.commons.toSeconds
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.data.AppState
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.Events
import com.norleria.models.domain.fertility.Period
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyDateType
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class WizardPregnancyDateConfirmViewModel : AbsViewModel<WizardPregnancyDateConfirmScreen>(), WizardPregnancyDateConfirmActions {

    private val preferences: Preferences by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()

    private lateinit var type: PregnancyDateType
    private lateinit var date: LocalDate

    private lateinit var pregnancy: Pregnancy
    private lateinit var period: Period

    /**
     * Defaults to a no-op until the screen assigns it. It is called at the end of each resume with
     * arguments, receiving the computed delivery date, the original argument date and the type.
     */
    var dataChanged: (
        pregnancyDate: LocalDate,
        deliveryDate: LocalDate,
        type: PregnancyDateType
    ) -> Unit = { _: LocalDate, _: LocalDate, _: PregnancyDateType -> }

    // AVERAGE_PREGNANCY_DURATION_DAYS, 280 days, is the average pregnancy duration
    override fun resumed() {
        super.resumed()
        // Without arguments the fields keep their previous values, or stay uninitialised.
        val args = arguments ?: return
        type = args.type
        val argDate = args.date
        when (type) {
            PregnancyDateType.ConceptionDate -> {
                // A conception date gives a delivery 266 days later (280 minus 14) and a period
                // start 14 days before conception.
                date = argDate.plusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong()).minusDays(14)
                period =
                    ModelProvider.period(argDate.minusDays(14).toSeconds(false)).apply { fake = true }
                pregnancy = ModelProvider.activePregnancy(argDate.toSeconds(false), type)
            }
            PregnancyDateType.DeliveryDate -> {
                date = argDate
                // The period start is taken as 280 days before delivery, and the delivery date is
                // passed to the pregnancy explicitly.
                val periodStart = argDate.minusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong()).toSeconds(false)
                period = ModelProvider.period(periodStart).apply { fake = true }
                pregnancy = ModelProvider.activePregnancy(periodStart,
                    type,
                    fixedDeliveryDateSeconds = date.toSeconds(false))
            }
            PregnancyDateType.LastPeriod -> {
                // A last-period date puts delivery 280 days after it.
                date = argDate.plusDays(AVERAGE_PREGNANCY_DURATION_DAYS.toLong())
                period = ModelProvider.period(argDate.toSeconds(false))
                pregnancy = ModelProvider.activePregnancy(argDate.toSeconds(false), type)
            }
            else -> error("pregnancy type is null")
        }
        if (arrayOf(date, type).all { it != null }) dataChanged(date, argDate, type)
    }

    override fun confirm() {
        viewModelScope.launch {
            // Runs in viewModelScope, and the period is stored before the pregnancy.
            fertilityRepository.addPeriod(period)
            pregnancyRepository.addPregnancy(pregnancy)
            // On the first run the wizard advances. Otherwise the app posts ResetToTabs.
            if (AppState.firstRun()) advanceState() else eventBus.post(Events.ResetToTabs)
        }
    }

    override fun retry() = back()
}
