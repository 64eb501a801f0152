/*
 * Holds one recorded tooth entry as an immutable BaseTool value, adding an arch and a tooth
 * position to the shared id, timestamp and notes.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

data class Tooth(
    override val localID: Long,
    override val dateTime: LocalDateTime,
    override val notes: String,

    val type: ToothArchType,
    val position: ToothType,
) : BaseTool
