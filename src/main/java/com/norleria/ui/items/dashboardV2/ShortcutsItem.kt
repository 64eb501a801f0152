/*
 * Binds the dashboard's shortcuts row by passing the first three shortcuts and the element's three
 * actions to the shortcuts view.
 */
package com.norleria.ui.items.dashboardV2

import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.models.domain.dashboardV2.ShortcutsV2
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemShortcutsBinding
import org.koin.core.component.KoinComponent

class ShortcutsItem(element: DashboardV2Element) :
    DashboardItem<ShortcutsV2>(element, R.layout.item_shortcuts),
    KoinComponent {
    private lateinit var binding: ItemShortcutsBinding

    override fun bind() {
        // The cast throws if the element is not a ShortcutsV2.
        val element = it as ShortcutsV2
        val shortcuts = element.shortcuts
        binding = ItemShortcutsBinding.bind(itemView)
        // With fewer than three shortcuts, the view is given neither shortcuts nor actions. Any
        // shortcuts beyond the third are ignored.
        if (shortcuts.size >= 3) {
            binding.scShortcuts.shortcuts(
                s1 = shortcuts[0],
                s2 = shortcuts[1],
                s3 = shortcuts[2]
            )
            binding.scShortcuts.action1 = element.action1
            binding.scShortcuts.action2 = element.action2
            binding.scShortcuts.action3 = element.action3
        }
    }

    /**
     * Never reports a match, for any element.
     */
    override fun sameAs(it: ShortcutsV2?): Boolean = false
}
