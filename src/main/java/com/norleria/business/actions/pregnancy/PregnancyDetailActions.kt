package com.norleria.business.actions.pregnancy

import com.norleria.models.enums.PregnancyHistoryElement

/**
 * history takes a PregnancyHistoryElement value, and delete takes and returns nothing.
 */
interface PregnancyDetailActions {
    fun history(element: PregnancyHistoryElement)
    fun delete()
}
