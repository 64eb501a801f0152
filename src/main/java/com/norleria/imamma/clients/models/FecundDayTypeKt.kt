/*
 * Maps integer codes back to FecundDayType, giving null for unknown codes.
 */
package com.norleria.imamma.clients.models

fun Int.fecundDayType(): FecundDayType? = FecundDayType.values().find { it.type == this  }
fun FecundDayType.menstrual() = this.type in FecundDayType.Menstrual1.type..FecundDayType.Menstrual10.type
