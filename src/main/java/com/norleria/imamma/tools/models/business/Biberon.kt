/*
 * Immutable entry holding the shared BaseTool fields plus a whole-number amount stored as a Long.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

data class Biberon(
    override val localID: Long,
    override val dateTime: LocalDateTime,
    override val notes: String,
    val amount: Long
): BaseTool
