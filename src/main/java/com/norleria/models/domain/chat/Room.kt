/*
 * Holds a chat room decoded from JSON through a Moshi-generated adapter and also lets it travel in
 * a Parcel. writeToParcel writes the fields in one fixed order and CREATOR reads them back in that
 * same order, so adding, removing or reordering a field must change both together.
 */
package com.norleria.models.domain.chat

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.enums.RoomType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Room(
    @Json(name = "_id")          val id                : String,
    @Json(name = "name")         val name              : String,
    @Json(name = "image")        val imageUrl          : String,
    @Json(name = "description")  val description       : String?,
    @Json(name = "order")        val order             : Int,
    @Json(name = "ispublic")     val `public`          : Int?,
    @Json(name = "special")      val special           : Boolean,
    @Json(name = "usersCount")   var usersCount        : Int,
    @Json(name = "color")        val colorHex          : String?,
    @Json(name = "roomType")     val roomType          : RoomType,
) : Parcelable {

    /**
     * Strings go in with writeString, which accepts the nullable description and colorHex; the
     * reader applies !! only to id, name, imageUrl and the room type name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(order)
        // Presence flag first, then the value when present
        val isPublic = `public`
        // For public = 3 this writes 1 then 3; for null it writes only 0, and the reader's first
        // readInt decides whether a second one is read.
        if (isPublic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPublic)
        }
        // Booleans become 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (special) 1 else 0)
        parcel.writeInt(usersCount)
        parcel.writeString(colorHex)
        // The enum goes in by constant name, so RoomType.valueOf on read throws if no constant
        // matches that name.
        parcel.writeString(roomType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
            override fun createFromParcel(parcel: Parcel): Room {
                // Constructor arguments are evaluated left to right, so each read consumes the
                // value writeToParcel wrote at that position.
                return Room(
                    parcel.readString()!!,    //   val id  : String,
                    parcel.readString()!!,    //   val name : String,
                    parcel.readString()!!,    //   val imageUrl  : String,
                    parcel.readString(),      //   val description : String?,
                    parcel.readInt(),         //   val order : Int,
                    if (parcel.readInt() == 0) null
                    else parcel.readInt(),    //   val public : Int?,
                    parcel.readInt() != 0,    //   val special : Boolean,
                    parcel.readInt(),         //   val usersCount : Int,
                    parcel.readString(),      //   val colorHex                  : String?,
                    RoomType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Room?> {
                return arrayOfNulls(size)
            }
        }
    }
}
