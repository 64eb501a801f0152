/*
 * Holds one exercise, decoded from JSON by a Moshi-generated adapter whose keys come from the
 * companion's constants, and passed between Android components as a Parcelable. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them, and CREATOR builds
 * instances through that constructor.
 */
package com.norleria.models.domain.fitness

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.enums.ExerciseType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exercise(
    @Json(name = FIELD_ID) val id: Long?,
    @Json(name = FIELD_TYPE) val type: ExerciseType,
    @Json(name = FIELD_TITLE) val title: String,
    @Json(name = FIELD_REPEATS) val repeats: Int,
    @Json(name = FIELD_DESCRIPTION) val description: String,
    @Json(name = FIELD_REPETITIONS_DESCRIPTION) val repetitionsDescription: String,
    @Json(name = FIELD_THUMBNAIL_URL) val thumbnailUrl: String?,
    @Json(name = FIELD_ORDER) val order: Int,
    @Json(name = FIELD_URL) val url: String,
    @Json(name = FIELD_REPEAT_FROM_SECONDS) val repeatFromSeconds: Int,
    @Json(name = FIELD_REPEAT_TO_SECONDS) val repeatToSeconds: Int,
    @Json(name = FIELD_DURATION_SECONDS) val durationSeconds: Int
) : Parcelable {
    /**
     * Reads each value in the same order writeToParcel wrote it, so moving a line on either side
     * shifts every later field. Non-null strings are asserted with !!, and valueOf throws
     * IllegalArgumentException on a name that matches no ExerciseType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this == 0) null else parcel.readLong() },
        ExerciseType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable id is preceded by a presence flag (1 = present, 0 = null)
        id?.run {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } ?: parcel.writeInt(0)
        // The enum is written by its name, which the constructor turns back with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeInt(repeats)
        parcel.writeString(description)
        parcel.writeString(repetitionsDescription)
        // This is the only string that may be null, and the constructor reads it without !!.
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(order)
        parcel.writeString(url)
        parcel.writeInt(repeatFromSeconds)
        parcel.writeInt(repeatToSeconds)
        parcel.writeInt(durationSeconds)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Exercise> {
            override fun createFromParcel(parcel: Parcel) = Exercise(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Exercise>(size)
        }

        private const val FIELD_ID = "id"
        private const val FIELD_TYPE = "type"
        private const val FIELD_TITLE = "title"
        private const val FIELD_REPEATS = "repeats"
        private const val FIELD_DESCRIPTION = "description"
        private const val FIELD_REPETITIONS_DESCRIPTION = "rep_description"
        private const val FIELD_THUMBNAIL_URL = "thumb"
        private const val FIELD_ORDER = "order"
        private const val FIELD_URL = "url"
        private const val FIELD_REPEAT_FROM_SECONDS = "time_range_from"
        private const val FIELD_REPEAT_TO_SECONDS = "time_range_to"
        private const val FIELD_DURATION_SECONDS = "duration"
    }
}
