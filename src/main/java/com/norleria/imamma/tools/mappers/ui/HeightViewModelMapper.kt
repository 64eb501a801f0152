/*
 * Wraps each height in a view model with its difference from the next list entry; the last entry
 * gets null and an empty list maps to empty.
 */
package com.norleria.imamma.tools.mappers.ui

import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.ui.HeightViewModel

object HeightViewModelMapper {
    fun fromHeights(heights: List<Height>) =
        heights.mapIndexed { index, item ->
            HeightViewModel(
                item,
                if (index == heights.lastIndex) {
                    null
                } else {
                    // Amounts 80 then 75 give 5 for the first entry.
                    item.amount - heights[index + 1].amount
                }
            )
        }
}
