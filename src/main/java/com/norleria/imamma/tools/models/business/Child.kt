/*
 * Holds one child's record, with both a local and a server ID and optional links to a pregnancy.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

/**
 * image has no default value, so every caller must pass it, even when it is null.
 */
data class Child(
    val localID: Long, // The child's Local ID
    val serverID: Long, // The server's primary key for this child
    val serverPregnancyID: Long? = null,
    val localPregnancyID: String? = null,
    val name: String,
    val birthDateTime: LocalDateTime,
    val gender: GenderType,
    val birthWeight: Float? = null,
    val birthHeight: Float? = null,
    val image: String?
)
