/*
 * Hosts the Compose PregnancyHistory view inside a ComposeView dashboard item, padded 25dp
 * horizontally and 30dp at the bottom, with the constructor's action passed as
 * openPregnanctHistory.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.models.domain.dashboardV2.PregnancyHistory
import com.norleria.ui.R
import com.norleria.ui.dashboard.pregnancy_history.PregnancyHistory
import com.norleria.ui.databinding.ComposeViewBinding

@Suppress("UNCHECKED_CAST")
class PregnancyHistoryItem(var element: PregnancyHistory, private val action: () -> Unit) :
    DashboardItem<PregnancyHistory>(element, R.layout.compose_view) {

    override fun bind() {
        ComposeViewBinding.bind(itemView).apply {
            // Drops any earlier composition on this view before setting new content.
            root.disposeComposition()

            root.setContent {
                PregnancyHistory(modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 30.dp), onClick = action)
            }
        }
    }

    override fun sameAs(other: PregnancyHistory?): Boolean {
        // Always false, so no other PregnancyHistory ever compares as the same item.
        return false
    }
}
