/*
 * Holds a pregnancy age as whole weeks plus leftover days.
 */
package com.norleria.imamma.clients.models

data class GestationalAge(
    val weeks: Int,
    val days: Int
)
