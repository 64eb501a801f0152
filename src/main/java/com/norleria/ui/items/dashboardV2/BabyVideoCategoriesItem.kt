/*
 * Shows the element's list of video categories through DashboardBabyVideoCategories in a Compose
 * view, passing the action callback on so that a chosen category reaches the caller.
 */
package com.norleria.ui.items.dashboardV2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.models.domain.dashboardV2.BabyVideoCategories
import com.norleria.ui.R
import com.norleria.ui.dashboard.baby_video_categories.DashboardBabyVideoCategories
import com.norleria.ui.databinding.ComposeViewBinding

class BabyVideoCategoriesItem(element: BabyVideoCategories, private val action: (BusinessVideoCategory) -> Unit) : DashboardItem<BabyVideoCategories>(element, R.layout.compose_view) {

    /**
     * This mutable field shadows the constructor parameter, and bind reads the field, so
     * reassigning it before the next bind changes what is drawn.
     */
    var element: BabyVideoCategories = element

    @ExperimentalMaterialApi
    override fun bind() {
        val binding = ComposeViewBinding.bind(itemView)

        binding.root.disposeComposition()
        binding.root.setContent {
            DashboardBabyVideoCategories(Modifier, element.videoCategories, action)
        }
    }

    override fun sameAs(other: BabyVideoCategories?): Boolean {
        return false
    }
}
