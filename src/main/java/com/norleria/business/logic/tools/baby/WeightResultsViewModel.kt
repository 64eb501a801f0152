/*
 * Loads the current child's weights on creation and on each refreshMap, grouping them with
 * buildTreeMap under a year-and-month key, and loads nothing without a current baby.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Weight

class WeightResultsViewModel : BaseToolsResultsViewModel<Weight>() {

    init {
        refreshMap()
    }

    fun refreshMap() {
        currentBaby.value?.run {
            imc.tools()
                .weightsRepository()
                .get(this) {
                    buildTreeMap(it, "yyyyMM")
                }
        }
    }
}
