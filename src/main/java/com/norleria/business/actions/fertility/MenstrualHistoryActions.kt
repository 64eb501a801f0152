/*
 * Declares one action that deletes the Period passed to it.
 */
package com.norleria.business.actions.fertility

import com.norleria.models.domain.fertility.Period

interface MenstrualHistoryActions {
    fun delete(period: Period)
}
