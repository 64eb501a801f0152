/*
 * Holds the user-side facts the Q&A detail screen reads: login, ban, silence end time and
 * username, with getDefault giving a logged-out, unrestricted user.
 */
package com.norleria.imamma.community.qna_detail.models

import kotlinx.datetime.LocalDateTime

data class ExternalState(
    val logged: Boolean,
    val banned: Boolean,
    val silenced: LocalDateTime?,
    val username: String?
) {
    companion object {
        fun getDefault() = ExternalState(
            logged = false,
            banned = false,
            silenced = null,
            username = null
        )
    }
}
