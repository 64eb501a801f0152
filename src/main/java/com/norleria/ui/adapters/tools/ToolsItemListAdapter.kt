/*
 * Turns each ToolElement into one display Item, keeping the input order. Each kind of element gets
 * its own item class, and its callbacks are routed to the matching ToolsActions method: tool, ad,
 * calendar, shortcut or navigateToScreen. Footer items get only the element's title and items,
 * with no callback.
 */
package com.norleria.ui.adapters.tools

import android.view.ViewGroup
import com.norleria.business.actions.tools.ToolsActions
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.models.domain.tools.AdElement
import com.norleria.models.domain.tools.BabyToolCarouselElement
import com.norleria.models.domain.tools.CalendarElement
import com.norleria.models.domain.tools.FooterElement
import com.norleria.models.domain.tools.LastUsedElement
import com.norleria.models.domain.tools.ShortcutsElement
import com.norleria.models.domain.tools.ToolCarouselElement
import com.norleria.models.domain.tools.ToolElement
import com.norleria.models.domain.tools.ToolListElement
import com.norleria.ui.items.FooterItem
import com.norleria.ui.items.Item
import com.norleria.ui.items.tools.AdItem
import com.norleria.ui.items.tools.BabyToolCarouselItem
import com.norleria.ui.items.tools.CalendarItem
import com.norleria.ui.items.tools.LastUsedItem
import com.norleria.ui.items.tools.ShortcutsItem
import com.norleria.ui.items.tools.ToolCarouselItem
import com.norleria.ui.items.tools.ToolListItem
import com.norleria.ui.utils.fastlist.ItemListAdapter

class ToolsItemListAdapter(
    root: ViewGroup,
    private val nativeLogicProvider: NativeLogicProvider,
    private val actions: ToolsActions
) : ItemListAdapter<ToolElement>(root) {

    /**
     * Items are added after whatever output already holds, so the caller decides whether it starts
     * empty. An empty input adds nothing.
     */
    override fun createItems(input: List<ToolElement>, output: MutableList<Item<ToolElement>>) {
        input.forEach {
            // Since the when is used as a value, it must cover every ToolElement subtype. Adding a
            // new subtype will not compile until it gets a branch here.
            output.add(
                when (it) {
                    is ToolCarouselElement -> ToolCarouselItem(nativeLogicProvider, it, actions::tool)
                    is LastUsedElement -> LastUsedItem(it, actions::tool)
                    is ToolListElement -> ToolListItem(it, actions::tool)
                    is AdElement -> AdItem(it) { actions.ad(it) }
                    is FooterElement -> FooterItem(it.title, it.items)
                    // This branch has no "is", so it matches CalendarElement by equality as a
                    // single value. The element carries no data into CalendarItem.
                    CalendarElement -> CalendarItem { actions.calendar() }
                    is ShortcutsElement -> ShortcutsItem(it, actions::shortcut)
                    is BabyToolCarouselElement -> BabyToolCarouselItem(it, actions::navigateToScreen)
                } as Item<ToolElement>
            )
        }
    }
}
