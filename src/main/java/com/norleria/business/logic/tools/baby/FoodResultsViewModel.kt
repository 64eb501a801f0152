/*
 * Loads the current baby's meals from the repository and builds the tree map from them, on
 * creation and on each refreshMap call.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Meal

class FoodResultsViewModel : BaseToolsResultsViewModel<Meal>() {

    /**
     * Building the tree map
     */
    init {
        refreshMap()
    }

    fun refreshMap() {
        // With no baby selected, nothing is loaded.
        currentBaby.value?.let { baby ->
            imc.tools().mealsRepository().get(baby) { instruments ->
                buildTreeMap(instruments)
            }
        }
    }

}
