/*
 * A Screen carrying only an optional pregnancy id, which goes through a Parcel as an int flag,
 * followed by the value when it is present.
 */
package com.norleria.business.screens.pregnancy.tools.exams

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class ExamsScreen(val pregnancyId: Long? = null) : Screen, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Presence flag followed by the value
            if (pregnancyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pregnancyId)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamsScreen> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // A flag of 0 maps straight back to null without reading further, and a written 1
                // then 42 rebuilds ExamsScreen(42).
                ExamsScreen(if (readInt() == 0) null else readLong())
            }

            override fun newArray(size: Int): Array<ExamsScreen?> = arrayOfNulls(size)
        }
    }
}
