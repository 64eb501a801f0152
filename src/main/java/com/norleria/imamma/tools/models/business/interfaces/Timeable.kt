/*
 * Tool entries that span time, adding a duration, start and end bounds, a pending state and a last
 * running time.
 */
package com.norleria.imamma.tools.models.business.interfaces

import kotlinx.datetime.LocalDateTime

interface Timeable : BaseTool {
    val duration : Long
    val startDateTime : LocalDateTime
    val endDateTime : LocalDateTime?
    val pending : Boolean
    val lastRunningDateTime : LocalDateTime?
}
