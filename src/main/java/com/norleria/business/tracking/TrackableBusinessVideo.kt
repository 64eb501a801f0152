/*
 * Carries a business video's id, duration, label and mobile URL between Android components as a
 * Parcelable. A Parcel is read back sequentially, so writeToParcel and the CREATOR must use the
 * same field order.
 */
package com.norleria.business.tracking

import android.os.Parcel
import android.os.Parcelable

data class TrackableBusinessVideo(val id: Long,
                             val duration: Int,
                             val label: String,
                             val urlMobile: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(duration)
        out.writeString(label)
        out.writeString(urlMobile)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<TrackableBusinessVideo> = object : Parcelable.Creator<TrackableBusinessVideo> {
            override fun createFromParcel(parcel: Parcel): TrackableBusinessVideo {
                // Reads in exactly the order written: long, int, string, string. Reordering either
                // side silently shifts the values into the wrong fields.
                return TrackableBusinessVideo(parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TrackableBusinessVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
