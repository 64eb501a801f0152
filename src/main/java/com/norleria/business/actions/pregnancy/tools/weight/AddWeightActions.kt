/*
 * Declares two argument-free, Unit-returning operations that any implementing class must supply.
 */
package com.norleria.business.actions.pregnancy.tools.weight

interface AddWeightActions {
    fun save()
    fun cancel()
}
