/*
 * Reads recent entries across tool kinds, returning them as BaseTool rather than as one concrete
 * type.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.interfaces.BaseTool

interface GenericToolsRepository {

    fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<BaseTool>) -> Unit)
}
