/*
 * An immutable snapshot of a user profile. The name, id and thumbnail fields may be null, while
 * the ban flag and gender are always set.
 */
package com.norleria.imamma.global_state.models

import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

data class User(
    val username: String?,
    val userFirstName: String?,
    val userId: Long?,
    val userThumbnail: String?,
    val banned: Boolean,
    val silencedUntil: LocalDateTime?,
    val gender: GenderType
)
