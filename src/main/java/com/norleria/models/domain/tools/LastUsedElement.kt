/*
 * Tool list entry that carries a list of last-used tools as given.
 */
package com.norleria.models.domain.tools

import com.norleria.models.enums.Tool

data class LastUsedElement(val lastUsed: List<Tool>) : ToolElement()
