/*
 * Stores Child records apart from the ToolRepository hierarchy. It offers edit and get both as
 * suspend functions and with completion callbacks, and exposes all children as a Flow.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Child
import kotlinx.coroutines.flow.Flow

interface ChildrenRepository {

    suspend fun edit(value: Child)

    fun edit(value: Child, completion: () -> Unit)

    fun detachFromLocalPregnancy(value: Child)

    fun delete(value: Child, completion: () -> Unit)
    suspend fun addList(value: List<Child>): List<Child>

    fun add(value: Child, completion: (Child?) -> Unit)

    suspend fun get(id: Long): Child?

    fun get(completion: (List<Child>) -> Unit)

    /**
     * serverPregnancyID is nullable, so a lookup can rely on the local ID alone.
     */
    fun getByPregnancy(localPregnancyID: String, serverPregnancyID: Long?, completion: (List<Child>) -> Unit)

    suspend fun uploadAllPictures()

    /**
     * Unlike the callback getters, this is a stream that can emit updated lists over time.
     */
    val getAllFlow: Flow<List<Child>>
}
