/*
 * Represents a user decoded from JSON with a name, picture address and ranking, and lets it pass
 * between Android components by Parcel. It is marked deprecated, so callers see a deprecation
 * warning.
 */
package com.norleria.models.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated("Deprecated")
data class QnaUser(
    @Json(name = "id") val id: Long,
    @Json(name = "username") val username: String,
    @Json(name = "picture") val pictureUrl: String,
    @Json(name = "ranking") val ranking: Int
) : Parcelable {
    /**
     * The write order must match the reads in createFromParcel: a long, two strings, then an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(username)
        parcel.writeString(pictureUrl)
        parcel.writeInt(ranking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QnaUser> {
        override fun createFromParcel(parcel: Parcel): QnaUser {
            // Both strings are asserted non-null, so a null string read from the parcel throws
            // here.
            return QnaUser(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QnaUser?> {
            return arrayOfNulls(size)
        }
    }
}
