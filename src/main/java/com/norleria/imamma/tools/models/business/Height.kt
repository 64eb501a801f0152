package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

/**
 * A local business Height model
 */
data class Height(
    override val localID: Long, // The tool's Local ID
    override val dateTime: LocalDateTime, // The date and time of this tool instance
    override val notes: String, // Notes of the user entry
    val amount: Float, // The amount of this height
) : BaseTool
