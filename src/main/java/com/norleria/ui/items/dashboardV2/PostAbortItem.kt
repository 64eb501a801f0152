/*
 * Shows the post-abort summary card; a long touch on the cv_postabort card asks the dashboard
 * actions to add a period.
 */
package com.norleria.ui.items.dashboardV2

import com.google.android.material.card.MaterialCardView
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.models.domain.dashboardV2.PostAbortSummary
import com.norleria.ui.R
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent

class PostAbortItem(
    element: PostAbortSummary,
    private val actions: DashboardActions
) :
    Item<PostAbortSummary>(
        element,
        R.layout.item_dashboard_postabort_card
    ), KoinComponent {

    override fun bind() {

        LongTouchAnimation(
            itemView.findViewById<MaterialCardView>(R.id.cv_postabort),
            clickAction = {
                actions.addPeriod()
            }
        )

    }

    override fun sameAs(other: Item<PostAbortSummary>): Boolean {
        // Every pair compares as the same, so this comparison never reports the item as changed.
        return true
    }
}
