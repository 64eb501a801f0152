/*
 * Loads the current baby's height records once on creation and passes them to buildTreeMap with
 * the pattern yyyyMM.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Height

class HeightResultsViewModel: BaseToolsResultsViewModel<Height>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        if (currentBaby.value != null) {
            imc.tools().heightsRepository().get(currentBaby.value!!) { results ->
                buildTreeMap(results, "yyyyMM")
            }
        }
    }
}
