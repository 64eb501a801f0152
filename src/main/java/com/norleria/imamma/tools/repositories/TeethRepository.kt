/*
 * Adds to Tooth storage a query that selects a child's teeth by ToothArchType and returns them
 * through a callback.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType

interface TeethRepository : ToolRepository<Tooth> {

    fun teethByType(child: Child, type: ToothArchType, completion: (List<Tooth>) -> Unit)
}
