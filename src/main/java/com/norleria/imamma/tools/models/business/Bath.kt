/*
 * Immutable entry holding the shared BaseTool fields plus a BathType; data-class equality compares
 * all four fields.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

data class Bath(
    override val localID: Long,
    override val dateTime: LocalDateTime,
    override val notes: String,
    val type: BathType
): BaseTool
