/*
 * Holds one recorded weight entry as an immutable BaseTool value, adding a Float amount to the
 * shared fields.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

data class Weight(
    override val localID: Long,
    override val dateTime: LocalDateTime,
    override val notes: String,

    val amount: Float
) : BaseTool
