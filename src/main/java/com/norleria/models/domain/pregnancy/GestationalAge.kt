/*
 * Gestational age held as two separate counts, days and weeks.
 */
package com.norleria.models.domain.pregnancy

data class GestationalAge(val days: Int, val weeks: Int)
