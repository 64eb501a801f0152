/*
 * Offers only a confirm callback, with no close option for dismissing.
 */
package com.norleria.business.actions.status.change

interface PregnancyToFertilityActions {
  fun confirm()
}
