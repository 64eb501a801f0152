package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

/**
 * Diapers are not Timeable, they are just a point in time.
 */
data class Diaper(
    override val localID: Long, // The tool's Local ID
    override val dateTime: LocalDateTime,
    override val notes: String,
    val type: DiaperType
) : BaseTool
