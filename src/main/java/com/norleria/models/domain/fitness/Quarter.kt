/*
 * Holds one quarter of a workout, decoded from JSON by Moshi's generated adapter, and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, putting the exercise count ahead of the exercises themselves. CREATOR reads the fields
 * back in that same order.
 */
package com.norleria.models.domain.fitness

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.config.LocaleConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quarter(

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "thumb")
    val thumbnailUrl: String,

    @Json(name = "duration")
    val durationMins: Int,

    @Json(name = "repeats")
    val repeats: Int,

    @Json(name = "quarter")
    val quarter: Int,

    @Json(name = "size")
    val sizeMb: Float,

    @Json(name = "exercises")
    val exercises: List<Exercise>

) :
    Parcelable
{

    // Lowercases the name in the app's current locale before stripping the prefix, so the
    // lowercase default matches names like "Step 3" and gives "3". A name without the prefix comes
    // back whole, only lowercased.
    fun getStepNumberFromName(namePrefix: String = "step "): String {
        val currentLocale = LocaleConfig.getCurrentLocale()
        return name.lowercase(currentLocale).removePrefix(namePrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This write order must match the read order in createFromParcel exactly, because a parcel
        // stores values without field names.
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(durationMins)
        parcel.writeInt(repeats)
        parcel.writeInt(quarter)
        parcel.writeFloat(sizeMb)
        // The count tells the reader how many Exercise entries follow. An empty list writes only
        // 0.
        parcel.writeInt(exercises.size)
        exercises.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quarter> = object : Parcelable.Creator<Quarter> {
            override fun createFromParcel(parcel: Parcel): Quarter {
                return Quarter(
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    thumbnailUrl = parcel.readString()!!,
                    durationMins = parcel.readInt(),
                    repeats = parcel.readInt(),
                    quarter = parcel.readInt(),
                    sizeMb = parcel.readFloat(),
                    // Count followed by the exercises, as written by writeToParcel
                    exercises = List(parcel.readInt()) { Exercise.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<Quarter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
