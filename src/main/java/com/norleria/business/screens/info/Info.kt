/*
 * Carries one item's image, category, optional time category, title, body and optional month
 * through a Parcel and back. writeToParcel and createFromParcel read positionally, so both must
 * keep the same field order.
 */
package com.norleria.business.screens.info

import android.os.Parcel
import android.os.Parcelable

data class Info(val image:String,val category:String,val timeCategory:String?,val title: String,val body:String,val month: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(category)
        parcel.writeString(timeCategory)
        parcel.writeString(title)
        parcel.writeString(body)
        // presence flag first, then the value itself
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            // Reads in write order; the four non-null strings are forced with !!, so a null in any
            // of those slots throws.
            return Info(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
