/*
 * Defines the common contract for per-child tool records of any BaseTool type. Results come back
 * through completion callbacks rather than suspend functions.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.interfaces.BaseTool

interface ToolRepository<Entity : BaseTool> {

    fun add(value: Entity, child: Child, completion: (Entity?) -> Unit)

    /**
     * This overload gives no completion, so callers cannot tell when the edit finishes.
     */
    fun edit(value: Entity)

    fun edit(value: Entity, completion: () -> Unit)

    fun get(child: Child, completion: (List<Entity>) -> Unit)

    /**
     * The completion may receive null, so callers must handle a missing record.
     */
    fun get(valueID: Long, completion: (Entity?) -> Unit)

    fun lastUsed(child: Child, completion: (Entity?) -> Unit)

    fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Entity>) -> Unit)

    fun usedToday(child: Child, completion: (List<Entity>) -> Unit)

    fun delete(value: Entity)

    fun delete(value: Entity, completion: () -> Unit)
}
