/*
 * Holds the account flags read from outside the Q&A screen, with a companion default for a
 * logged-out user with no restrictions.
 */
package com.norleria.imamma.community.main_qna.models

import kotlinx.datetime.LocalDateTime

data class ExternalState(
  val logged: Boolean,
  val banned: Boolean,
  val silenced: Boolean,
  val silencedUntil: LocalDateTime?
) {
  companion object {
    /**
     * A getter, so every access builds a new instance.
     */
    val default: ExternalState
      get() {
        return ExternalState(
          logged = false,
          banned = false,
          silenced = false,
          silencedUntil = null
        )
      }
  }
}
