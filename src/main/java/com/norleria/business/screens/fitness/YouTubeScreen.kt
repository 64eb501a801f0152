/*
 * Navigation key holding one video id string, written to and read from a Parcel as that single
 * value.
 */
package com.norleria.business.screens.fitness

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class YouTubeScreen(val videoId: String): Screen, Parcelable {
    /** Methods that Parcelable must override*/
    override fun describeContents(): Int { return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is the only value written, so createFromParcel reads exactly one string back.
        parcel.writeString(videoId)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<YouTubeScreen> {
            override fun createFromParcel(parcel: Parcel): YouTubeScreen {
                // The non-null assertion fails if the parcel holds a null string at this position.
                return YouTubeScreen(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<YouTubeScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
