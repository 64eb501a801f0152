/*
 * Describes one weekly video. A Moshi-generated adapter builds it from JSON, and it is passed
 * between Android components as a Parcelable. Moshi ignores nameWeek, but the parcel still carries
 * it.
 */
package com.norleria.models.domain.videos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoWeek(
    @Json(name= "url") val url : String,
    @Json(name= "duration") val duration: Int,
    @Json(name= "week") var week: Int,
    @Json(name= "video_id") val videoId: String,
    @Transient
    var nameWeek: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in exactly the order createFromParcel reads them. Changing either side
     * alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(duration)
        parcel.writeInt(week)
        parcel.writeString(videoId)
        parcel.writeString(nameWeek)
    }

    companion object CREATOR : Parcelable.Creator<VideoWeek> {
        /**
         * Each !! throws if the parcel holds a null string. Because of this, url, videoId and
         * nameWeek must always be written as non-null values.
         */
        override fun createFromParcel(parcel: Parcel): VideoWeek {
            return VideoWeek(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoWeek?> {
            return arrayOfNulls(size)
        }
    }

}
