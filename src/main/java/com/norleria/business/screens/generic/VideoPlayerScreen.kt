/*
 * A navigation screen that plays a video by url, with an optional ad url, a tracking name and an
 * extra Parcelable payload, all null by default. Its parcel layout is these four fields in a fixed
 * order, and createFromParcel reads them back in that same order.
 */
package com.norleria.business.screens.generic

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

data class VideoPlayerScreen(
    val url: String,
    val adsUrl: String? = null,
    val trackingImplName: String? = null,
    val data: Parcelable? = null,
) : Screen, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoPlayerScreen> {
            override fun createFromParcel(parcel: Parcel): VideoPlayerScreen {
                return VideoPlayerScreen(
                    url = parcel.readString()!!,
                    adsUrl = parcel.readString(),
                    trackingImplName = parcel.readString(),
                    data = parcel.readParcelable(VideoPlayerScreen::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<VideoPlayerScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(adsUrl)
        parcel.writeString(trackingImplName)
        parcel.writeParcelable(data, flags)
    }
}
