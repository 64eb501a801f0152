/*
 * Loads the current baby's nappy records once on creation and passes them to buildTreeMap with no
 * pattern argument.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Diaper

class NappyResultsViewModel: BaseToolsResultsViewModel<Diaper>() {
    init {
        refreshMap()
    }

    fun refreshMap() {
        if (currentBaby.value != null) {
            imc.tools().diapersRepository().get(currentBaby.value!!) { results ->
                buildTreeMap(results)
            }
        }
    }
}
