/*
 * Holds a Q&A category name and its category value from JSON, written to a parcel as two strings,
 * with categoryName first.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommunityDetailQNA(
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "category")
    val category: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommunityDetailQNA> {
        /**
         * Order must match writeToParcel, with categoryName and then category; a null string read
         * here fails at the !! with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CommunityDetailQNA {
            return CommunityDetailQNA(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommunityDetailQNA?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.categoryName)
        parcel.writeString(this.category)
    }
}
