/*
 * Binds the birth-class card from a classic view layout, registers it with the native tracking
 * provider and makes the card respond to long touches.
 */
package com.norleria.ui.items.dashboardV2

import android.view.View
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.imamma.NativeTrackingEvents
import com.norleria.models.domain.dashboardV2.BirthClassV2
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemBirthClassBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent

class BirthClassItem(private val nativeLogicProvider: NativeLogicProvider, birthClassV2: BirthClassV2, private val action: () -> Unit) :
    Item<BirthClassV2>(birthClassV2, R.layout.item_birth_class), KoinComponent {

    override fun bind() {
        // bind stops when there is no bound BirthClassV2; its index is passed to the tracking
        // setup.
        val binding = (it ?: return)
        val item = ItemBirthClassBinding.bind(itemView)

        val index = binding.index
        val view = root
        nativeLogicProvider.initFor(index, view as View, item.ntBirthClass, NativeTrackingEvents.CardBirthingClass.value)

        // On each touch, the tracking view's click() runs before the caller's action.
        LongTouchAnimation(item.root, clickAction = {
            item.ntBirthClass.click()
            action()
        })
    }

    /**
     * Unlike the other dashboard items here, this reports a match with any other Item.
     */
    override fun sameAs(other: Item<BirthClassV2>): Boolean {
        return true
    }

}
