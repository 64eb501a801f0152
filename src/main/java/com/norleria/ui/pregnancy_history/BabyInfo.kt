/*
 * Baby details for a birth: either a prompt to add them or the recorded birth time and images,
 * each keeping the twins flag.
 */
package com.norleria.ui.pregnancy_history

import com.norleria.imamma.models.ImageAttachment
import org.threeten.bp.LocalDateTime

sealed class BabyInfo(open val twins: Boolean) {
    data class Add(override val twins: Boolean) : BabyInfo(twins)

    data class Age(
        val birthDate: LocalDateTime,
        val childrenImages: List<ImageAttachment>,
        override val twins: Boolean
    ) : BabyInfo(twins)
}
