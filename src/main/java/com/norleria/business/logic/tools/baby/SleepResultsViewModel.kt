/*
 * Loads the current baby's sleep records once on creation, if a baby is set, and passes them to
 * buildTreeMap with no pattern.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Sleep

class SleepResultsViewModel: BaseToolsResultsViewModel<Sleep>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        if (currentBaby.value != null) {
            imc.tools().sleepsRepository().get(currentBaby.value!!) { results ->
                buildTreeMap(results)
            }
        }
    }
}
