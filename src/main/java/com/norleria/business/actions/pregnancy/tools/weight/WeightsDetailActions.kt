/*
 * Declares a single operation that receives the Weight domain object to act on.
 */
package com.norleria.business.actions.pregnancy.tools.weight

import com.norleria.models.domain.weight.Weight

interface WeightsDetailActions {
    fun delete(weight: Weight)
}
