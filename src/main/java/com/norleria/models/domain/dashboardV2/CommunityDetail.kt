/*
 * Pairs a chat entry with a Q&A category, read from the JSON keys chat and qna, and passes them
 * between Android components as a Parcelable.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CommunityDetail(
    @Json(name = "chat")
    val chat: CommunityDetailChat,
    @Json(name = "qna")
    val qna: CommunityDetailQNA
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommunityDetail> {
        override fun createFromParcel(parcel: Parcel): CommunityDetail {
            return CommunityDetail(
                CommunityDetailChat.CREATOR.createFromParcel(parcel),
                CommunityDetailQNA.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CommunityDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Chat fields go in before Q&A fields, and createFromParcel reads them back in that order. The
     * parcel holds no field tags, so swapping either side would mix the two objects' strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.chat.writeToParcel(parcel, flags)
        this.qna.writeToParcel(parcel, flags)
    }
}
