/*
 * Moshi model of a named link, made Parcelable by hand. It can be sent on its own or nested inside
 * ShoppingExternal's parcel.
 */
package com.norleria.models.domain.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingItem(
    @Json(name = "name") val name: String,
    @Json(name = "link") val link: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads name first, then link, so swapping these two writes would swap
        // the fields.
        out.writeString(name)
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingItem> =
            object : Parcelable.Creator<ShoppingItem> {
                // Reads exactly two strings, which lets ShoppingExternal call this repeatedly on
                // one parcel to rebuild its list.
                override fun createFromParcel(parcel: Parcel): ShoppingItem {
                    return ShoppingItem(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                // Returns a null-filled array of the requested size.
                override fun newArray(size: Int): Array<ShoppingItem?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }
}
