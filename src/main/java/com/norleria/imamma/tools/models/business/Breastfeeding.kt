/*
 * Timed entry implementing Timeable with pending and last-running fields plus a breast side; when
 * no dateTime is passed it takes startDateTime.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.interfaces.Timeable
import kotlinx.datetime.LocalDateTime

data class Breastfeeding(
    override val localID: Long,
    override val notes: String,
    override val pending: Boolean,
    override val startDateTime: LocalDateTime,
    override val lastRunningDateTime: LocalDateTime?,
    override val dateTime: LocalDateTime = startDateTime,
    override val duration: Long,
    val breast: BreastType
): Timeable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; only code inside
     * this class can assign it.
     */
    override var endDateTime: LocalDateTime? = null
        private set
}
