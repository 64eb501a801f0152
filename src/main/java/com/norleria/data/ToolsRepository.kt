/*
 * Declares read-only suggested and last-used tool lists with optional change callbacks, and gives
 * init an empty default so implementations need not override it.
 */
package com.norleria.data

import com.norleria.models.enums.Tool
import kotlin.Unit

interface ToolsRepository : ImRepository {

    val suggested: List<Tool>

    var suggestedChanged: (List<Tool>) -> Unit

    val lastUsed: List<Tool>

    var lastUsedChanged: (List<Tool>) -> Unit

    override suspend fun init() {
    }

    fun saveLastUsed(tool: Tool)
}
