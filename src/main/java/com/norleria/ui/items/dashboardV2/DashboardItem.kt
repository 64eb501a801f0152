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
    // Items that read their own data pass a null element; the cast to INPUT is unchecked, so the
    // null reaches Item as it is.

    protected val detail = element as INPUT?

    final override fun sameAs(other: Item<DashboardV2Element>): Boolean = sameAs(other.it as? INPUT)

    abstract fun sameAs(other: INPUT?): Boolean
}
