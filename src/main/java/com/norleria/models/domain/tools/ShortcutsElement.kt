/*
 * Tool list entry that carries an ordered list of shortcut types.
 */
package com.norleria.models.domain.tools

import com.norleria.models.enums.ShortcutType

data class ShortcutsElement(val shortcuts: List<ShortcutType>) : ToolElement()
