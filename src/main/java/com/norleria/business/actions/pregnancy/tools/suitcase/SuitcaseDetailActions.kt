package com.norleria.business.actions.pregnancy.tools.suitcase

import com.norleria.models.domain.pregnancy.SuitcaseElement

/**
 * Declares item selection, add and delete, suitcase deletion, print, a buy action that takes a
 * URL, and save.
 */
interface SuitcaseDetailActions {
    fun selection(item: SuitcaseElement, selected: Boolean)
    fun delete(item: SuitcaseElement)
    fun deleteSuitcase()
    fun add(itemName: String)
    fun print()
    /**
     * save is a suspend function, so it must be called from a coroutine or another suspend
     * function.
     */
    suspend fun save()
    fun buy(url: String)
}
