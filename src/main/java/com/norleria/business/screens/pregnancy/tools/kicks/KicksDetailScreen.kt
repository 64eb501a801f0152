/*
 * A Screen for a single LocalDate, which writeToParcel stores with Java serialization and CREATOR
 * rebuilds from the Parcel.
 */
package com.norleria.business.screens.pregnancy.tools.kicks

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen
import org.threeten.bp.LocalDate

data class KicksDetailScreen(val day: LocalDate) : Screen, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(day)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KicksDetailScreen> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads back the one serialized value that writeToParcel wrote, so a null or a
                // value of another type there would fail this cast.
                KicksDetailScreen(readSerializable() as LocalDate)
            }

            override fun newArray(size: Int): Array<KicksDetailScreen?> = arrayOfNulls(size)
        }
    }
}
