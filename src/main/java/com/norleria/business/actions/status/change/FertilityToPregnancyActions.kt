/*
 * Declares the two callbacks a fertility-to-pregnancy change exposes: confirm and close.
 */
package com.norleria.business.actions.status.change

interface FertilityToPregnancyActions {
  fun confirm()
  fun close()
}
