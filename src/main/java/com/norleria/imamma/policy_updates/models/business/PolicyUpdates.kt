/*
 * Holds policy content, link, version and creation time for business use.
 */
package com.norleria.imamma.policy_updates.models.business

import kotlinx.datetime.LocalDateTime

data class PolicyUpdates (
    val content: String,
    val url: String,
    val version: Float,
    val createdDateTime: LocalDateTime
)
