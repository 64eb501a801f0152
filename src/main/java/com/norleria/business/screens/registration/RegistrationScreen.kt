/*
 * Describes a registration screen state: a page index, a loose key/value map, an optional
 * RegistrationSource and an optional screen to return to. It writes these to a Parcel in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.norleria.business.screens.registration

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.enums.RegistrationSource
import me.aartikov.alligator.Screen

data class RegistrationScreen(
    val pageNumber: Int = 0,
    val data: MutableMap<String, *> = mutableMapOf<String, Any>(),
    val source: RegistrationSource?,
    val backToScreen: Screen? = null
) : Screen, Parcelable {
    /**
     * Must mirror writeToParcel field for field, because a Parcel is read sequentially.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let { pac ->
            val size = pac.readInt()
            val resList = mutableMapOf<String, Any?>()

            for (i in 0 until size) {
                // Each value goes through readValue, so every map value must be a type Parcel can
                // write.
                resList[pac.readString()!!] = pac.readValue(RegistrationScreen::class.java.classLoader)
            }

            resList
        },
        if (parcel.readInt() == 0) null else RegistrationSource.valueOf(parcel.readString()!!),
        parcel.readValue(RegistrationScreen::class.java.classLoader) as Screen?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(pageNumber)
            // The count is written first so the reader knows how many pairs follow. An empty map
            // writes only 0.
            writeInt(data.size)

            data.forEach {
                writeString(it.key)
                writeValue(it.value)
            }

            source.run {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(name)
                }
            }

            // writeValue also accepts null, which the reader casts back as a nullable Screen.
            writeValue(backToScreen)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationScreen> {
        override fun createFromParcel(parcel: Parcel) = RegistrationScreen(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RegistrationScreen>(size)
    }
}
