/*
 * Models a period as either late by some days or on time.
 */
package com.norleria.imamma.clients.models

sealed class MenstrualDelay {
    data class Delay(val days: Int) : MenstrualDelay()
    object NoDelay : MenstrualDelay()
}
