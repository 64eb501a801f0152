/*
 * Holds a chat's name and id, filled from JSON and flattened into a parcel as two strings, with
 * name first.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommunityDetailChat(
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommunityDetailChat> {
        /**
         * Reads name and then id, in the same order writeToParcel writes them; the !! throws a
         * NullPointerException when either string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): CommunityDetailChat {
            return CommunityDetailChat(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommunityDetailChat?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.id)
    }
}
