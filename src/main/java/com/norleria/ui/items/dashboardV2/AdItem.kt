/*
 * Dashboard row that shows an advertisement image for the element's space name. It wires both a
 * tap and a long touch on that image to the ad action.
 */
package com.norleria.ui.items.dashboardV2

import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.models.domain.dashboardV2.AdvertiseV2
import com.norleria.models.domain.dashboardV2.DashboardV2Element
import com.norleria.ui.R
import com.norleria.ui.utils.animation.LongTouchAnimation

@Suppress("UNCHECKED_CAST")
class AdItem(var element: AdvertiseV2, private val actions: DashboardActions) :
    DashboardItem<DashboardV2Element>(element, R.layout.item_dashboard_advertise) {

    override fun bind() {
        // A null value leaves the row unbound.
        if (it == null) return
        itemView.findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(element.spaceName)
        itemView.findViewById<AdImageView>(R.id.iv_ads).clickAction = actions::ad
        // The animation's end action calls performClick on the same image view whose clickAction
        // is set just above.
        LongTouchAnimation(
            root = itemView.findViewById<AdImageView>(R.id.iv_ads),
            initialForegroundRes = R.drawable.sh_stroke_rectangle_black_alpha10_rad15,
            false,
            highlightDrawableRes = R.drawable.sh_overlay_rounded_rad15,
            clickAction = { itemView.findViewById<AdImageView>(R.id.iv_ads).performClick() }
        )
    }

    /**
     * Always false, so no dashboard element is treated as equal to this ad.
     */
    override fun sameAs(other: DashboardV2Element?): Boolean = false
}
