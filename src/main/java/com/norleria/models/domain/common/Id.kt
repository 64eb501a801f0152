/*
 * Wraps one numeric identifier taken from a JSON "id" key, and lets it pass through Android
 * Parcels as a single long value.
 */
package com.norleria.models.domain.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Id(@Json(name = "id") val id: Long) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Id> {
        override fun createFromParcel(parcel: Parcel): Id {
            // Reads back the one long that writeToParcel wrote, so the two stay paired.
            return Id(parcel.readLong())
        }

        override fun newArray(size: Int): Array<Id?> {
            return arrayOfNulls(size)
        }
    }
}
