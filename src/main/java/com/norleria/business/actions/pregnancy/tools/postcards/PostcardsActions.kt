package com.norleria.business.actions.pregnancy.tools.postcards

/**
 * postcard takes an Int type and ad takes a URL string.
 */
interface PostcardsActions {
    fun postcard(type: Int)
    fun ad(url: String)
}
