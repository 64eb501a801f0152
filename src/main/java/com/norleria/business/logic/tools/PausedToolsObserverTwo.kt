/*
 * Accepts a list of paused tools and ignores it entirely.
 */
package com.norleria.business.logic.tools

import com.norleria.models.enums.Tool

internal object PausedToolsObserverTwo : (List<Tool>) -> Unit {
    override fun invoke(it: List<Tool>) {
    }
}
