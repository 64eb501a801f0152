/*
 * Draws a birth video thumbnail in a Compose view with fixed side and bottom padding. Tapping it
 * passes the element's whole BusinessVideo to the action callback.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.models.domain.dashboardV2.BirthVideo
import com.norleria.ui.R
import com.norleria.ui.dashboard.birth_video.DashboardBirthVideo
import com.norleria.ui.databinding.ComposeViewBinding

class BirthVideoItem(
    element: BirthVideo,
    private val action: (BusinessVideo) -> Unit,
) : DashboardItem<BirthVideo>(element, R.layout.compose_view) {
    /**
     * The field is mutable and is read inside the composition lambda, so the thumbnail and the
     * click target follow whatever the field holds when bind runs.
     */
    var element: BirthVideo = element

    @ExperimentalMaterialApi
    override fun bind() {
        val binding = ComposeViewBinding.bind(itemView)

        // Clears any earlier composition on this reused view before the new content is set.
        binding.root.disposeComposition()
        binding.root.setContent {
            DashboardBirthVideo(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 30.dp),
                imageUrl = element.video.thumb,
                onClick = { action(element.video) }
            )
        }
    }

    override fun sameAs(other: BirthVideo?): Boolean {
        return false
    }

}
