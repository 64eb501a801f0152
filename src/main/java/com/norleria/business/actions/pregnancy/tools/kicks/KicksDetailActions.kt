package com.norleria.business.actions.pregnancy.tools.kicks

import com.norleria.models.domain.pregnancy.Kick

/**
 * Declares one remove action that takes the Kick to remove.
 */
interface KicksDetailActions {
    fun remove(kick: Kick)
}
