/*
 * Enumerates three pregnancy types, Conception, PresumedBirthDate and LastMenstruation, with no
 * data attached.
 */
package com.norleria.imamma.models

enum class IMPregnancyType {
  Conception,
  PresumedBirthDate,
  LastMenstruation;
}
