/*
 * Dashboard element of the Community type that keeps its position index and a list of
 * CommunityDetail entries, built by Moshi from JSON or rebuilt from a parcel.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommunityV2(
    @Json(name = "index")
    override val index: Int,
    @Json(name = "details")
    val details: List<CommunityDetail>
) : DashboardV2Element(DashboardV2ElementType.Community), Parcelable, DashboardElementIndexable {
    companion object CREATOR : Parcelable.Creator<CommunityV2> {
        override fun createFromParcel(parcel: Parcel): CommunityV2 {
            val index = parcel.readInt()
            val detailsCount = parcel.readInt() // Read the size of details list

            val details = mutableListOf<CommunityDetail>()
            // Each detail consumes its own chat and qna strings in turn, so the count read above
            // decides how many are read; a count of 0 gives an empty list.
            for (i in 0 until detailsCount) {
                details.add(CommunityDetail.CREATOR.createFromParcel(parcel))
            }

            return CommunityV2(index, details)
        }

        override fun newArray(size: Int): Array<CommunityV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is index, list size, then each detail, e.g. two details give index, 2, then eight
     * strings, which createFromParcel consumes in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(details.size) // Write the size of details list
        for (detail in details) {
            detail.writeToParcel(parcel, flags)
        }
    }

}
