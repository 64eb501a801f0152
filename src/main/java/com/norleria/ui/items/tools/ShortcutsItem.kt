/*
 * Shows a shortcuts card: bind keeps the element's first three shortcut types, fills the card's
 * title and slots with them, and sends a tap on each slot to action with that slot's type. With
 * fewer than three shortcuts, the row is hidden.
 */
package com.norleria.ui.items.tools

import android.view.View
import com.norleria.models.domain.tools.ShortcutsElement
import com.norleria.models.enums.ShortcutType
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemShortcutsBinding
import com.norleria.ui.items.Item
import org.koin.core.component.KoinComponent

class ShortcutsItem(
    shortcutsElement: ShortcutsElement,
    val action: (ShortcutType) -> Unit
) : Item<ShortcutsElement>(shortcutsElement, R.layout.item_shortcuts), KoinComponent {
    private lateinit var binding: ItemShortcutsBinding

    override fun bind() {
        // A null element or list returns early, before binding is set, and leaves visibility
        // untouched.
        val shortCuts = it?.shortcuts?.take(3) ?: return
        binding = ItemShortcutsBinding.bind(itemView)

        if (shortCuts.size >= 3) {
            itemView.visibility = View.VISIBLE

            binding.scShortcuts.titleRes(R.string.im_tools_dashboard_shortcuts)
            binding.scShortcuts.shortcuts(shortCuts[0], shortCuts[1], shortCuts[2])
            binding.scShortcuts.action1 = { action(shortCuts[0]) }
            binding.scShortcuts.action2 = { action(shortCuts[1]) }
            binding.scShortcuts.action3 = { action(shortCuts[2]) }
        } else {
            itemView.visibility = View.GONE
        }
    }

    /**
     * Always returns false, whatever other is.
     */
    override fun sameAs(other: Item<ShortcutsElement>): Boolean = false
}
