/*
 * Loads the current baby's teeth from the teeth repository when created and flattens them into one
 * results list grouped under their arch types.
 */
package com.norleria.business.logic.tools.baby

import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType

class TeethResultsViewModel : BaseToolsResultsViewModel<Tooth>() {

    override fun buildTreeMap(items: List<Tooth>?, datePattern: String) {
        // A null list clears the results instead of showing an empty grouping.
        if (items == null) {
            results.value = null
            return
        }

        val showValues = arrayListOf<Any>()

        // Each arch type is followed by the teeth that belong to it
        ToothArchType.values().forEach { type ->
            items.filter { it.type == type }.also {
                if (it.isNotEmpty()) {
                    showValues.add(type)
                    showValues.addAll(it)
                }
            }
        }

        this.results.value = showValues
    }

    fun refreshMap() {
        currentBaby.value?.also { baby ->
            imc.tools().teethRepository().get(baby) { items ->
                buildTreeMap(items)
            }
        }
    }

    init {
        refreshMap()
    }
}
