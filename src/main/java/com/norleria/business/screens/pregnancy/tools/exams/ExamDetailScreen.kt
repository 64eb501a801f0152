/*
 * A Screen holding an exam id and an optional pregnancy id, which writeToParcel stores and CREATOR
 * rebuilds in the same field order.
 */
package com.norleria.business.screens.pregnancy.tools.exams

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class ExamDetailScreen(val examId: Long, val pregnancyId: Long? = null) : Screen, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(examId)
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
        val CREATOR = object : Parcelable.Creator<ExamDetailScreen> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments evaluate left to right, so examId is read before the flag, and a flag
                // of 0 gives null while any other value means a Long follows.
                ExamDetailScreen(readLong(), if (readInt() == 0) null else readLong())
            }

            override fun newArray(size: Int): Array<ExamDetailScreen?> = arrayOfNulls(size)
        }
    }
}
