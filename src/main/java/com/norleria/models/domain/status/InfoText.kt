/*
 * Holds one titled info text, decoded from JSON by Moshi and made Parcelable by hand so it can
 * travel in Android bundles and intents; writeToParcel and createFromParcel must use the same
 * order: title, content, then created seconds.
 */
package com.norleria.models.domain.status

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoText(@Json(name = "title") val title: String,
                    @Json(name = "content") val content: String,
                    @Json(name = "created") val createdDateSeconds: Int) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(createdDateSeconds)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InfoText> = object : Parcelable.Creator<InfoText> {
            override fun createFromParcel(parcel: Parcel): InfoText {
                // The non-null assertions hold because writeToParcel wrote non-null strings; reads
                // follow write order, so swapping them would swap title and content.
                return InfoText(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<InfoText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
