/*
 * Records one sleep session as a Timeable tool, with a start, an optional end, a last-running time
 * and a pending flag.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.interfaces.Timeable
import kotlinx.datetime.LocalDateTime

/**
 * dateTime defaults to startDateTime unless it is given, and the timing fields are var, so they
 * can change after creation.
 */
data class Sleep(
    override val localID: Long, // The tool's Local ID
    override val notes: String,
    override var pending: Boolean,
    override var startDateTime: LocalDateTime,
    override var endDateTime: LocalDateTime?,
    override var lastRunningDateTime: LocalDateTime?,
    override val dateTime: LocalDateTime = startDateTime,
    override val duration: Long
) : Timeable
