/*
 * Describes a warm-up video, decoded from JSON by Moshi's generated adapter and made Parcelable
 * for passing between Android components. writeToParcel and CREATOR must keep the same order: url,
 * size, duration, description.
 */
package com.norleria.models.domain.fitness

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarmUp(

    @Json(name = "url")
    val url: String,

    @Json(name = "size")
    val sizeMb: Float,

    @Json(name = "duration")
    val durationMins: Int,

    @Json(name = "description")
    val description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(url)
        parcel.writeFloat(sizeMb)
        parcel.writeInt(durationMins)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarmUp> = object :
            Parcelable.Creator<WarmUp> {
            override fun createFromParcel(parcel: Parcel): WarmUp {
                // If a string read comes back null, the !! assertion throws instead of building a
                // WarmUp with missing text.
                return WarmUp(
                    url = parcel.readString()!!,
                    sizeMb = parcel.readFloat(),
                    durationMins = parcel.readInt(),
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WarmUp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
