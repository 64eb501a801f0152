/*
 * Reviews dashboard block made of an index and a list of review details, which Moshi decodes and
 * Parcels carry; as a DashboardV2Element it is tagged with the Reviews type.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReviewsV2(
    @Json(name = "index")
    override val index: Int,

    @Json(name = "details")
    val details: List<ReviewsDetail>
) : DashboardV2Element(DashboardV2ElementType.Reviews), Parcelable, DashboardElementIndexable {
    // Details are stored as a count followed by each item, without per-item null markers
    constructor(source: Parcel) : this(
        source.readInt(),
        List(source.readInt()) { ReviewsDetail.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    /**
     * The parcel layout is the index, the detail count, then each detail, so two details give
     * index, 2, detail A, detail B, which the constructor reads back by count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsV2> = object : Parcelable.Creator<ReviewsV2> {
            override fun createFromParcel(source: Parcel): ReviewsV2 = ReviewsV2(source)
            override fun newArray(size: Int): Array<ReviewsV2?> = arrayOfNulls(size)
        }
    }
}
