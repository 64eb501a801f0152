/*
 * Holds one shared Espresso counter that app code raises when work starts and lowers when it ends.
 */
package com.norleria.models

import androidx.test.espresso.idling.CountingIdlingResource

object EspressoIdlingResource {

    private val CLASS_NAME: String = "EspressoIdlingResource"

    private const val RESOURCE = "GLOBAL"

    @JvmField
    val countingIdlingResource = CountingIdlingResource(RESOURCE)

    fun increment() {
        countingIdlingResource.increment()
    }

    fun decrement() {
        // Skipped when already idle, so the count never drops below zero.
        if (!countingIdlingResource.isIdleNow) {
            countingIdlingResource.decrement()
        }
    }
}
