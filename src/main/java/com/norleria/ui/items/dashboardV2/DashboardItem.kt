/*
 * Base for dashboard rows, narrowing the generic Item comparison to a typed sameAs on one element
 * subtype.
 */
package com.norleria.ui.items.dashboardV2

import androidx.annotation.LayoutRes
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.ui.items.Item

abstract class DashboardItem<INPUT : DashboardV2Element>(
    element: DashboardV2Element?,
    @LayoutRes layout: Int
) : Item<DashboardV2Element>(element as INPUT, layout) {
    // Each item passes its own element: the cast to INPUT throws on a null one.

    protected val detail = element as INPUT?

    final override fun sameAs(other: Item<DashboardV2Element>): Boolean = sameAs(other.it as? INPUT)

    abstract fun sameAs(other: INPUT?): Boolean
}
