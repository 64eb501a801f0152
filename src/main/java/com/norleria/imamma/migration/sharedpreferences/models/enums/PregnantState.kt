/*
 * Maps integer codes to pregnancy states, with fromInt returning null for any code that matches no
 * entry.
 */
package com.norleria.imamma.migration.sharedpreferences.models.enums

enum class PregnantState(val type: Int) {
  NOT_SELECTED(type = 0),
  NOT_PREGNANT(type = 1),
  PREGNANT(type = 2);

  companion object {

    fun fromInt(type: Int): PregnantState? {
      return values().firstOrNull {
        it.type == type
      }
    }
  }
}
