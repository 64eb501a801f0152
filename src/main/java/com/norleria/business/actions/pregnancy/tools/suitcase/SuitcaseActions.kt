package com.norleria.business.actions.pregnancy.tools.suitcase

import com.norleria.models.domain.pregnancy.Suitcase

/**
 * suitcase takes a Suitcase, ad takes a click URL, and add takes nothing.
 */
interface SuitcaseActions {
    fun suitcase(suitcase: Suitcase)
    fun ad(clickUrl: String)
    fun add()
}
