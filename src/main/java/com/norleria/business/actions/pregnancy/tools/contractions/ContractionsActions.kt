package com.norleria.business.actions.pregnancy.tools.contractions

/**
 * toggleTimer returns a Boolean and average takes minutes as an Int, while viewAll and ad return
 * nothing.
 */
interface ContractionsActions {
    fun toggleTimer(): Boolean
    fun average(minutes: Int)
    fun viewAll()
    fun ad(url: String)
}
