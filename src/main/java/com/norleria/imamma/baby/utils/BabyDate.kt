/*
 * Holds an age split into years, months, weeks and days.
 */
package com.norleria.imamma.baby.utils

data class BabyDate(
    val years: Int,
    val months: Int,
    val weeks: Int,
    val days: Int,
)
