/*
 * Shows a second-hand product card on the dashboard. Bind reads the product and registers native
 * tracking for the card's tracking view under the product's index. It then wires a long-touch
 * animation whose click fires the tracking view's click first and the caller's action second.
 */
package com.norleria.ui.items.dashboardV2

import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.imamma.NativeTrackingEvents
import com.norleria.models.domain.dashboardV2.SecondHandProduct
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemDashboardSecondHandBinding
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent

class SecondHandProductsItem(
    private val nativeLogicProvider: NativeLogicProvider,
    secondHandProduct: SecondHandProduct,
    val action: () -> Unit
) : DashboardItem<SecondHandProduct>(secondHandProduct, R.layout.item_dashboard_second_hand),
    KoinComponent {
    override fun bind() {
        // With no product, bind returns before any tracking or click handling is set up.
        val secondHandProduct = detail ?: return
        val binding = ItemDashboardSecondHandBinding.bind(itemView)
        nativeLogicProvider.initFor(
            index = secondHandProduct.index,
            container = root,
            nativeTrackableView = binding.ntDashboardSecondHand,
            eventName = NativeTrackingEvents.CardSecondHand.value
        )
        LongTouchAnimation(
            binding.root,
            clickAction = {
                binding.ntDashboardSecondHand.click()
                action()
            }
        )
    }

    /**
     * Returns true for every product, whatever its fields.
     */
    override fun sameAs(it: SecondHandProduct?): Boolean = true
}
