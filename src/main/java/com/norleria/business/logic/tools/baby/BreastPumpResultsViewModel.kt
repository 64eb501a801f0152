/*
 * Loads the current baby's breast pump records at construction and passes them to the inherited
 * buildTreeMap; with no current baby, nothing loads.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Breastpump

class BreastPumpResultsViewModel: BaseToolsResultsViewModel<Breastpump>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        (currentBaby.value)?.let {
            imc.tools().breastpumpsRepository().get(it) { results ->
                buildTreeMap(results)
            }
        }
    }
}
