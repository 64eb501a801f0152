/*
 * One contest image value from the JSON key image, carried in a parcel as a single string.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ContestDetail(
    @Json(name = "image")
    val image: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContestDetail> {
        override fun createFromParcel(parcel: Parcel): ContestDetail {
            // The !! throws a NullPointerException if the string read back is null; writeToParcel
            // stores only image, so nothing else follows it.
            val image = parcel.readString()!!
            return ContestDetail(image)
        }

        override fun newArray(size: Int): Array<ContestDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.image)
    }


}
