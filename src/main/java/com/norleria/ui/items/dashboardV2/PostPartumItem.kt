/*
 * Hosts the Compose PostpartumSummary inside a ComposeView dashboard item, padded 25dp
 * horizontally and 30dp at the bottom, with the constructor's action passed as reloadPill.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.models.domain.dashboardV2.PostPartumSummary
import com.norleria.ui.R
import com.norleria.ui.dashboard.postpartum_summary.PostpartumSummary
import com.norleria.ui.databinding.ComposeViewBinding

@Suppress("UNCHECKED_CAST")
class PostPartumItem(var element: PostPartumSummary, private val action: () -> Unit) :
    DashboardItem<PostPartumSummary>(element, R.layout.compose_view) {

    override fun bind() {
        ComposeViewBinding.bind(itemView).apply {
            // Disposing first drops any composition left from an earlier bind of the same view
            // before new content is set.
            root.disposeComposition()

            root.setContent {
                PostpartumSummary(modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 30.dp), onClick = action)
            }
        }
    }

    override fun sameAs(other: PostPartumSummary?): Boolean {
        return false
    }
}
