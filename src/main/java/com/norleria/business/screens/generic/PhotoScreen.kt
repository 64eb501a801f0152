/*
 * A navigation screen that holds an integer selection and a list of photo sources. It flattens
 * them into a parcel as the selection, then the item count, then each item in turn.
 */
package com.norleria.business.screens.generic

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

data class PhotoScreen(
    val selected: Int,
    val images: List<PhotoData>
) : Screen, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoScreen> {
            override fun createFromParcel(parcel: Parcel): PhotoScreen {
                val selected = parcel.readInt()
                val len = parcel.readInt()
                val images = ArrayList<Any?>(len)
                repeat(len) {
                    // readValue recovers each item's concrete PhotoData subclass from the class
                    // name that writeValue stored, using this class's loader to resolve it.
                    images.add(parcel.readValue(PhotoScreen::class.java.classLoader))
                }
                return PhotoScreen(selected, images as List<PhotoData>)
            }

            override fun newArray(size: Int): Array<PhotoScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selected)
        parcel.writeInt(images.size)
        // Items are written with writeValue, so each one must be one of the Parcelable subclasses.
        // For example, two images produce the selection, then 2, then two tagged values.
        images.forEach {
            parcel.writeValue(it)
        }
    }
}
