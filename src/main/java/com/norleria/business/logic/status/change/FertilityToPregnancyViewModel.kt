/*
 * Backs the fertility-to-pregnancy status change screen. Closing goes back, and confirming opens
 * the add-pregnancy screen; no state is held.
 */
package com.norleria.business.logic.status.change

import com.norleria.business.actions.status.change.FertilityToPregnancyActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.AddPregnancyScreen
import com.norleria.business.screens.status.change.FertilityToPregnancyScreen

class FertilityToPregnancyViewModel : AbsViewModel<FertilityToPregnancyScreen>(), FertilityToPregnancyActions {
    override fun close() {
        back()
    }

    override fun confirm() {
        // A new screen instance is passed each time, so every confirm starts a fresh add-pregnancy
        // flow.
        navigate(AddPregnancyScreen())
    }
}
