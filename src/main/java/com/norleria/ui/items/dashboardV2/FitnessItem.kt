/*
 * Binds the dashboard fitness card. It registers the card with the native tracking provider and
 * makes a long-touch on the card fire the tracking view's click before the caller's action. It
 * also picks the workout title from the current user status.
 */
package com.norleria.ui.items.dashboardV2

import androidx.appcompat.widget.AppCompatTextView
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.data.UserState
import com.norleria.imamma.NativeTrackingEvents
import com.norleria.models.domain.dashboardV2.FitnessV2
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemFitnessBinding
import com.norleria.ui.items.Item
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent

class FitnessItem(
    private val nativeLogicProvider: NativeLogicProvider,
    fitnessV2: FitnessV2,
    val action: () -> Unit
) :
    Item<FitnessV2>(fitnessV2, R.layout.item_fitness), KoinComponent {

    override fun bind() {
        val nativeTracking = nativeLogicProvider

        // Without an element the card is left unbound and untracked.
        val item = it ?: return

        val binding = ItemFitnessBinding.bind(itemView)

        // Tracking is keyed by the element's index and reports the CardFitness event value.
        nativeTracking.initFor(
            item.index,
            root,
            binding.ntDashboardFitness,
            NativeTrackingEvents.CardFitness.value
        )
        LongTouchAnimation(binding.root) {
            binding.ntDashboardFitness.click()
            action()
        }

        setFitnessWorkoutTitle()
    }

    private fun setFitnessWorkoutTitle() {
        // Fertility and Pregnancy share the pregnancy workout text, and PostPartum gets its own;
        // with no else branch, this when must cover every status.
        val titleResId = when (UserState.get()) {
            UserStatus.Fertility, UserStatus.Pregnancy -> R.string.im_fitness_workout_pregnancy
            UserStatus.PostPartum -> R.string.im_fitness_workout_post_partum
        }
        itemView.findViewById<AppCompatTextView>(com.norleria.ui.R.id.tv_fitness_workout).text = resources.getText(titleResId)
    }

    /**
     * Any two fitness items always count as the same item.
     */
    override fun sameAs(other: Item<FitnessV2>): Boolean = true
}
