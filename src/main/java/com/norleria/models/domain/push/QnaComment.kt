/*
 * Holds a Q&A comment notification's question and answer ids, a question excerpt and a username,
 * read from JSON under the Moshi field names shown. It is also a NotificationDetail and a
 * Parcelable, so it can travel between Android components through a Parcel.
 */
package com.norleria.models.domain.push

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class QnaComment(
    @Json(name = "qna_id") val qnaId: Long,
    @Json(name = "qExcerpt") val questionExcerpt: String,
    @Json(name = "answer_id") val answerId: Long,
    @Json(name = "username") val username: String
): NotificationDetail(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (long, string, long, string) must match the read order in createFromParcel,
     * or the fields would be read back misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(qnaId)
        parcel.writeString(questionExcerpt)
        parcel.writeLong(answerId)
        parcel.writeString(username)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QnaComment> {
            override fun createFromParcel(parcel: Parcel): QnaComment {
                // Both strings are written from non-null properties, so for parcels this class
                // wrote the !! assertions hold.
                return QnaComment(parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<QnaComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
