/*
 * Shows a baby's dashboard card inside a list row by hosting a Compose card in a view-bound
 * layout. bind rebuilds the card from the item's current data on every call, and sameAs never
 * reports a match (as the dashboard's other Compose rows), so each feed of the rows binds it again.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ExperimentalGraphicsApi
import androidx.compose.ui.unit.dp

import com.norleria.imamma.baby.utils.BabyDatesResources
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.models.domain.dashboardV2.Baby
import com.norleria.ui.R
import com.norleria.ui.getData
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.dashboard.baby_card.DashboardBabyCard
import com.norleria.ui.items.Item

/**
 * The element goes to Item together with the compose_view layout, and action is handed to the card
 * unchanged.
 */
class BabyItem(
    var element: Baby,
    private val action: () -> Unit
) : Item<Baby>(element, R.layout.compose_view) {

    @ExperimentalMaterialApi
    @ExperimentalGraphicsApi
    override fun bind() {
        val binding: ComposeViewBinding = ComposeViewBinding.bind(itemView)

        // When it is null, setContent is never called, so the view keeps whatever composition it
        // already had.
        it?.let {
            // Disposing first drops the previous card before the new content is set.
            binding.root.disposeComposition()
            binding.root.setContent {
                DashboardBabyCard(
                    Modifier
                        .padding(horizontal = 25.dp)
                        .padding(bottom = 30.dp),
                    image = it.baby.imageAttachment().getData() ?: R.drawable.ic_baby_card,
                    ageInWeeks = BabyDatesResources.getWeeks(it.baby.birthDateTime),
                    completeAge = BabyDatesResources.getAge(it.baby.birthDateTime, 2),
                    onClick = action
                )
            }
        }
    }

    override fun sameAs(other: Item<Baby>): Boolean = false
}
