package com.norleria.business.actions.pregnancy.tools.mydates

/**
 * weeks and months are triggers with no arguments, ad takes a URL, and none of them return values.
 */
interface MyDatesActions {
    fun weeks()
    fun months()
    fun ad(url: String)
}
