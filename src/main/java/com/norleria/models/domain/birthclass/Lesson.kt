/*
 * Builds a parcelable lesson by joining a module video's id, thumbnail and description with a
 * separately fetched video URL, so it can be passed between Android components.
 */
package com.norleria.models.domain.birthclass

import android.os.Parcel
import android.os.Parcelable

class Lesson(
    val id: Long,
    val thumbnailUrl: String,
    val description: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order that createFromParcel must read back identically, so
     * changing the order on either side corrupts the lesson.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(thumbnailUrl)
        out.writeString(description)
        out.writeString(url)
    }

    companion object {
        fun create(moduleVideo: ModuleVideo, videoUrl: VideoUrl): Lesson {
            return Lesson(moduleVideo.id, moduleVideo.thumbnailUrl, moduleVideo.description, videoUrl.url)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel): Lesson {
                // Reads the id and then three strings in write order; each !! throws if a string
                // comes back null.
                return Lesson(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Lesson?> {
                return arrayOfNulls(size)
            }

        }
    }
}
