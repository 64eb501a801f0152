/*
 * Describes a navigation screen for one ReviewsDetail, which it writes as a nested Parcelable.
 */
package com.norleria.business.screens.reviews

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.domain.dashboardV2.ReviewsDetail
import me.aartikov.alligator.Screen

data class ReviewsScreen(
    val reviewsDetail: ReviewsDetail
) : Screen, Parcelable {
    /**
     * The parcel must hold a non-null ReviewsDetail, otherwise the !! throws during restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ReviewsScreen::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the only field, matching the single read in the Parcel constructor.
        dest.writeParcelable(reviewsDetail, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewsScreen> {
        override fun createFromParcel(parcel: Parcel) = ReviewsScreen(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ReviewsScreen>(size)
    }
}
