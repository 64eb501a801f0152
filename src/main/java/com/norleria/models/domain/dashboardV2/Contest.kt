/*
 * Dashboard element of the Contest type holding a position index and a list of ContestDetail
 * images, parsed from JSON or rebuilt from a parcel.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Contest(
    @Json(name = "index")
    override val index: Int,
    @Json(name = "details")
    val details: List<ContestDetail>
) : DashboardV2Element(DashboardV2ElementType.Contest), Parcelable, DashboardElementIndexable {

    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest {
            val index = parcel.readInt()
            val detailsCount = parcel.readInt() // Read the size of details list

            val details = mutableListOf<ContestDetail>()
            // Reads exactly detailsCount image strings, one per ContestDetail; if the count is 0,
            // the loop is skipped and the list stays empty.
            for (i in 0 until detailsCount) {
                details.add(ContestDetail.CREATOR.createFromParcel(parcel))
            }

            return Contest(index, details)
        }

        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes index, then the list size, then one string per detail, e.g. three images give index,
     * 3 and three strings, which is the order createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(details.size) // Write the size of details list
        for (detail in details) {
            detail.writeToParcel(parcel, flags)
        }
    }
}
