/*
 * A community question as the server returns it: text, optional image, category, creation time in
 * seconds, answer count and author. Moshi decodes it and it passes between screens by Parcel.
 */
package com.norleria.models.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Question(
    @Json(name = "id") val id: Long,
    @Json(name = "content") val content: String,
    @Json(name = "image") val image: String?,
    @Json(name = "category") val category: String,
    @Json(name = "created") val created: Int,
    @Json(name = "comments") val commentsCount: Int,
    @Json(name = "user") val user: QnaUser
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(content)
        parcel.writeString(image)
        parcel.writeString(category)
        parcel.writeInt(created)
        parcel.writeInt(commentsCount)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question = Question(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            QnaUser.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
