/*
 * Holds the date type and the date picked on the pregnancy-date wizard step, and opens the
 * confirmation screen once both are set. resumed() takes the type from the screen arguments.
 * pregnancyDate is assigned from outside.
 */
package com.norleria.business.logic.starter

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.starter.WizardPregnancyDateActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.features.CommunityWizardScreen
import com.norleria.business.screens.starter.WizardPregnancyDateConfirmScreen
import com.norleria.business.screens.starter.WizardPregnancyDateScreen
import com.norleria.models.enums.PregnancyDateType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class WizardPregnancyDateViewModel : AbsViewModel<WizardPregnancyDateScreen>(), WizardPregnancyDateActions {

    /**
     * The setter forwards only non-null values to typeChanged, so a null is stored without
     * notifying.
     */
    private var type: PregnancyDateType? = null
        set(value) {
            field = value
            if (value != null) typeChanged(value)
        }

    var pregnancyDate: LocalDate? = null

    var typeChanged: (PregnancyDateType) -> Unit = {}

    override fun resumed() {
        super.resumed()
        val args= arguments?:return
        type = args.type
    }

    override fun compute() {
        // Returns early when either value is null, and the !! below depend on this check.
        arrayOf(type, pregnancyDate).all { it != null }
            .let { if (it.not()) return }
        viewModelScope.launch {
            advanceState()
            // Navigation follows advanceState() by 100 ms. A new CommunityWizardScreen is passed
            // as the third argument.
            delay(100)
            navigate(WizardPregnancyDateConfirmScreen(type!!, pregnancyDate!!, CommunityWizardScreen()))
        }
    }
}
