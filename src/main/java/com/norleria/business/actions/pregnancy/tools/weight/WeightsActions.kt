/*
 * Declares three operations; only ad takes an input, a string named click.
 */
package com.norleria.business.actions.pregnancy.tools.weight

interface WeightsActions {
    fun registerWeight()
    fun viewAll()
    fun ad(click: String)
}
