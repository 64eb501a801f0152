/*
 * Wraps each weight in a view model with its difference from the next list entry; the last entry
 * gets null because it has no successor.
 */
package com.norleria.imamma.tools.mappers.ui

import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.ui.WeightViewModel

object WeightViewModelMapper {
    fun fromWeights(weights: List<Weight>) =
        weights.mapIndexed { index, item ->
            WeightViewModel(
                item,
                if (index == weights.lastIndex) {
                    null
                } else {
                    // Amounts 4000 then 4200 give -200, so a smaller current amount yields a
                    // negative value.
                    item.amount - weights[index + 1].amount
                }
            )
        }
}
