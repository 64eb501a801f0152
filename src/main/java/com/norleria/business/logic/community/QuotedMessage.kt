/*
 * Immutable holder for a quoted message's avatar, author, body, attachment and color strings.
 */
package com.norleria.business.logic.community

data class QuotedMessage(
    val avatarUrl: String,
    val username: String,
    val body: String,
    val attachmentUrl: String,
    val userColorHex: String
)
