/*
 * Loads the current baby's bath records at construction and passes them to the inherited
 * buildTreeMap; with no current baby, nothing loads.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Bath

class BathResultsViewModel: BaseToolsResultsViewModel<Bath>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        (currentBaby.value)?.let {
            imc.tools().bathsRepository().get(it) { results ->
                buildTreeMap(results)
            }
        }
    }
}
