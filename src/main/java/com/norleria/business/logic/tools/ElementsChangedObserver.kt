/*
 * Accepts a list of tool elements and ignores it entirely.
 */
package com.norleria.business.logic.tools

import com.norleria.models.domain.tools.ToolElement

internal object ElementsChangedObserver : (List<ToolElement>) -> Unit {
    override fun invoke(it: List<ToolElement>) {
    }
}
