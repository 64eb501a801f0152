/*
 * Shows the reviews detail passed in the screen arguments and opens a tapped review's link outside
 * the app. Each resume stores the arguments' detail, and the setter hands it to
 * reviewsDetailChanged, so the screen must set that callback before resuming.
 */
package com.norleria.business.logic.reviews

import android.content.Intent
import android.net.Uri
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.reviews.ReviewsScreen
import com.norleria.models.domain.dashboardV2.ReviewsDetail
import com.norleria.models.domain.dashboardV2.ReviewsElement

class ReviewsViewModel: AbsViewModel<ReviewsScreen>() {

    /**
     * A null value is stored silently, and the callback fires only for non-null values.
     */
    private var reviewsDetail: ReviewsDetail? = null
        set(value) {
            field = value
            if(value != null) {
                reviewsDetailChanged(value)
            }
        }

    var reviewsDetailChanged: (reviewsDetail: ReviewsDetail) -> Unit = {}

    override fun resumed() {
        super.resumed()

        arguments?.let {
            this.reviewsDetail = it.reviewsDetail
        }
    }

    fun close() {
        back()
    }

    fun review(it: ReviewsElement) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it.linkRef)))
    }
}
