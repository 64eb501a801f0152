/*
 * Exposes a single confirm callback; implementers decide what confirming triggers.
 */
package com.norleria.business.actions.status.change

interface PregnancyToPostPartumActions {
  fun confirm()
}
