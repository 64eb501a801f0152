/*
 * Loads the current baby's breastfeeding records at construction and passes them to the inherited
 * buildTreeMap; with no current baby, nothing is loaded.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Breastfeeding

class BreastfeedingResultsViewModel: BaseToolsResultsViewModel<Breastfeeding>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        (currentBaby.value)?.let {
            imc.tools().breastfeedingsRepository().get(it) { results ->
                buildTreeMap(results)
            }
        }
    }
}
