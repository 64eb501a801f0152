/*
 * Hosts the PregnancyToBaby Compose card inside a dashboard list item, passing it only the twins
 * flag and the click action.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import com.norleria.models.domain.dashboardV2.PregnancyToBaby
import com.norleria.ui.R
import com.norleria.ui.dashboard.PregnancyToBaby as PregnancyToBabyCard
import com.norleria.ui.databinding.ComposeViewBinding

@ExperimentalMaterialApi
class PregnancyToBabyItem(
    var element: PregnancyToBaby,
    private val action: () -> Unit,
    private val twins: Boolean
): DashboardItem<PregnancyToBaby>(element, R.layout.compose_view) {

    override fun bind() {
        ComposeViewBinding.bind(itemView).root.apply {
            // Disposing first drops any composition left on a reused view before the new content
            // is set.
            disposeComposition()
            setContent {
                PregnancyToBabyCard(Modifier, twins, action)
            }
        }
    }

    /**
     * Always false, so this item is never treated as showing the same content as another.
     */
    override fun sameAs(other: PregnancyToBaby?) = false
}
