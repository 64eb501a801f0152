/*
 * Loads the current baby's bottle records at construction and passes them to the inherited
 * buildTreeMap; with no current baby, nothing loads.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Biberon

class BottleResultsViewModel: BaseToolsResultsViewModel<Biberon>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        (currentBaby.value)?.let {
            imc.tools().biberonsRepository().get(it) { results ->
                buildTreeMap(results)
            }
        }
    }
}
