/*
 * Shows the reviews section as a horizontal list. bind attaches the generated binding to itemView,
 * sets a horizontal LinearLayoutManager and installs a new ReviewsAdapter over element.details on
 * every call, forwarding each tapped review to actions.reviews.
 */
package com.norleria.ui.items.dashboardV2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.dashboard.DashboardActions
import com.norleria.models.domain.dashboardV2.ReviewsV2
import com.norleria.ui.R
import com.norleria.ui.adapters.reviews.ReviewsAdapter
import com.norleria.ui.databinding.ItemDashboardReviewsBinding

class ReviewsItem(
    element: ReviewsV2,
    private val actions: DashboardActions
) : DashboardItem<ReviewsV2>(element, R.layout.item_dashboard_reviews) {

    /**
     * A mutable copy of the constructor argument. bind reads this property, so reassigning it
     * before bind changes which reviews are listed.
     */
    var element: ReviewsV2 = element

    override fun bind() {
        ItemDashboardReviewsBinding.bind(itemView).apply {
            element.details.let {
                rvReviews.layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                rvReviews.adapter = ReviewsAdapter(it) { review ->
                    actions.reviews(review)
                }
            }
        }
    }

    override fun sameAs(other: ReviewsV2?): Boolean {
        // Always false, so no two reviews items are ever reported as the same element.
        return false
    }
}
