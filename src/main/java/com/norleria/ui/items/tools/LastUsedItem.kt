/*
 * Shows the user's three most recently used tools as a row of shortcuts, where each shortcut calls
 * the supplied action with its tool. If fewer than three tools are known, the whole row is hidden.
 * sameAs always returns false, so the row is rebound on every comparison.
 */
package com.norleria.ui.items.tools

import android.view.View
import com.norleria.models.domain.tools.LastUsedElement
import com.norleria.models.enums.ShortcutType
import com.norleria.models.enums.Tool
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemShortcutsBinding
import com.norleria.ui.items.Item
import org.koin.core.component.KoinComponent

class LastUsedItem(lastUsedElement: LastUsedElement, val action: (Tool) -> Unit) : Item<LastUsedElement>(it = lastUsedElement, layoutId = R.layout.item_shortcuts), KoinComponent {

    private lateinit var binding: ItemShortcutsBinding
    override fun bind() {
        // With no element, bind returns early and leaves the view and its visibility untouched.
        val itemData = it ?: return
        // Any tools after the third are dropped, so the index of each shortcut matches the index
        // of its tool.
        val lastUsed = itemData.lastUsed.take(3)
        val shortcutTypes = lastUsed.map { tool -> ShortcutType.fromTool(tool) }
        binding = ItemShortcutsBinding.bind(itemView)
        // The shortcut view takes exactly three entries, so a list of two tools hides the row
        // instead of leaving a slot empty.
        if (shortcutTypes.size >= 3) {
            itemView.visibility = View.VISIBLE
            binding.scShortcuts.titleRes(R.string.im_tools_dashboard_last_used)
            binding.scShortcuts.shortcuts(shortcutTypes[0], shortcutTypes[1], shortcutTypes[2])
            binding.scShortcuts.action1 = { action(lastUsed[0]) }
            binding.scShortcuts.action2 = { action(lastUsed[1]) }
            binding.scShortcuts.action3 = { action(lastUsed[2]) }
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Always reporting a difference forces a rebind, so later changes to the list are shown.
     */
    override fun sameAs(other: Item<LastUsedElement>): Boolean {
        return false
    }
}
