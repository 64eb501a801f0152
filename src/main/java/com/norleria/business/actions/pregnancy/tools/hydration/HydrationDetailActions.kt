package com.norleria.business.actions.pregnancy.tools.hydration

import com.norleria.models.domain.hydration.Hydration

/**
 * Declares one action that deletes the Hydration record passed to it.
 */
interface HydrationDetailActions {
    fun delete(hydration: Hydration)
}
