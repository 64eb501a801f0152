/*
 * Maps integer codes to contraceptive kinds; fromInt returns null when no entry has the given
 * code.
 */
package com.norleria.imamma.migration.sharedpreferences.models.enums

enum class Contraceptive(val type: Int) {
  NONE(type = 0),
  PILL(type = 1),
  RING(type = 2),
  PATCH(type = 3),
  SUBCUTANEOUS(type = 4);

  companion object {

    fun fromInt(type: Int): Contraceptive? {
      return values().firstOrNull {
        it.type == type
      }
    }
  }
}
