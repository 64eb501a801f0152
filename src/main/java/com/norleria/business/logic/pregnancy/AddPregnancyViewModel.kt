/*
 * Collects a pregnancy start date and its date type, then hands both to a confirmation screen. On
 * resume an empty date is prefilled from the repository's last-period value and pushed to the view
 * through dateChanged. Confirming navigates with the date and type, or reports a missing date
 * through errorAction. When the confirmation screen returns its result, a ResetToTabs event is
 * posted.
 */
package com.norleria.business.logic.pregnancy

import com.norleria.business.R
import com.norleria.business.localDateMin
import com.norleria.business.actions.pregnancy.AddPregnancyActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.AddPregnancyScreen
import com.norleria.business.screens.starter.WizardPregnancyDateConfirmScreen
import com.norleria.business.screens.starter.WizardPregnancyDateConfirmScreenResult
import com.norleria.data.FertilityRepository
import com.norleria.models.Events
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.utils.UiError
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class AddPregnancyViewModel: AbsViewModel<AddPregnancyScreen>(), AddPregnancyActions{

    var date = null as LocalDate?
    private val repo: FertilityRepository by inject()
    var dateType = PregnancyDateType.LastPeriod
        set(value) {
            field = value
            when(value){
                PregnancyDateType.LastPeriod ->{
                    minDate = localDateMin
                    maxDate = LocalDate.now()
                }
                PregnancyDateType.ConceptionDate ->{
                    minDate = localDateMin
                    maxDate = LocalDate.now()
                }
                else ->{}
            }
        }
    /**
     * The dateType initializer bypasses its setter, so this five-year range applies until dateType
     * is assigned.
     */
    var minDate: LocalDate = LocalDate.now().minusYears(5)
    var maxDate: LocalDate = LocalDate.now()
    var dateChanged: (LocalDate?) -> Unit = {}
    var errorAction: (UiError) -> Unit = {}
    override var expectsResults = true


    override fun resumed() {
        super.resumed()
        // Only a still-null date is filled, so a date already chosen survives later resumes.
        if (date == null) date = repo.lastPeriodDateNotPregnancy.also { dateChanged(it) }
    }

    override fun result(screenClass: Class<out Screen>?, result: ScreenResult) {
        if (result is WizardPregnancyDateConfirmScreenResult){
            eventBus.post(Events.ResetToTabs)
        }
    }

    override fun confirm() {
        // A null date shows the error instead of navigating.
        date?.run {
            navigate(WizardPregnancyDateConfirmScreen(dateType, this))
        } ?:run {
            errorAction(UiError(R.string.im_add_pregnancy_no_date_error))
        }
    }

}
