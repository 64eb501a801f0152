/*
 * A Screen holding a postcard type and a map of extra values, written to a Parcel as the type,
 * then the entry count, then each key and value in iteration order.
 */
package com.norleria.business.screens.pregnancy.tools.postcards

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class PostcardScreen(val postcardType: Int, val additionalData: MutableMap<String, Any?>) : Screen, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postcardType)
        parcel.writeInt(additionalData.size)
        for ((key, value) in additionalData) {
            parcel.writeString(key)
            parcel.writeValue(value)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostcardScreen> {
            override fun createFromParcel(parcel: Parcel) = PostcardScreen(parcel.readInt(), with(parcel) {
                val size = readInt()
                // A LinkedHashMap keeps entries in the order they were read, so a map written with
                // keys a then b comes back as a then b.
                val map = LinkedHashMap<String, Any?>(size)
                repeat(size) {
                    // The key is asserted non-null because writeToParcel writes every key from a
                    // non-null String.
                    map[readString()!!] = readValue(PostcardScreen::class.java.classLoader)
                }
                map
            })

            override fun newArray(size: Int): Array<PostcardScreen?> = arrayOfNulls(size)
        }
    }
}
