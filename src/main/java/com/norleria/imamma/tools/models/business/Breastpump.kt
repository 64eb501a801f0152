/*
 * Immutable entry holding the shared BaseTool fields plus a Long amount and a BreastType;
 * data-class equality compares all five constructor fields.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

data class Breastpump(
    override val localID: Long,
    override val dateTime: LocalDateTime,
    override val notes: String,
    val amount: Long,
    val breast: BreastType
): BaseTool
