/*
 * Shows one advertisement inside a dashboard list: bind passes the element's space name to the ad
 * view, forwards its clicks to the action callback, and on load failure logs to Crashlytics and
 * hides the whole row. A long-touch animation wraps the same view, so a long press ends in an
 * ordinary click.
 */
package com.norleria.ui.items.tools

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.data.AppState
import com.norleria.models.domain.tools.AdElement
import com.norleria.ui.R
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import kotlinx.android.synthetic.main.item_dashboard_advertise.view.*

class AdItem(
    var element: AdElement,
    private val action: (String) -> Unit
) : Item<AdElement>(element, R.layout.item_dashboard_advertise) {

    // Always false, so this item is never treated as matching another ad item.
    override fun sameAs(other: Item<AdElement>): Boolean = false

    override fun bind() {
        if (it != null) {
            itemView.apply {
                iv_ads.loadSpaceName(element.spaceName)
                iv_ads.clickAction = action
                // The row is hidden whether or not an error object arrives, but only non-null
                // errors are reported.
                iv_ads.errorAction = { error ->
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error)
                        FirebaseCrashlytics.getInstance()
                            .log("The AD ${element.spaceName} wasn't found. Is first run: ${AppState.firstRun()}; is fully setupped: ${AppState.fullySetupped()}.")
                    }
                    // Hide the whole item when the ad can't be shown
                    post { itemView.visibility = View.GONE }
                }
                LongTouchAnimation(
                    iv_ads,
                    R.drawable.sh_stroke_rectangle_black_alpha10_rad15,
                    false,
                    highlightDrawableRes = R.drawable.sh_overlay_rounded_rad15
                ) { iv_ads.performClick() }
            }
        }
    }
}
