/*
 * Carries a single boolean back through alligator navigation as a screen result and stores it in a
 * Parcel as one int.
 */
package com.norleria.business.screens.questions

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.ScreenResult

data class QuestionScreenResult(val updateQuestions: Boolean) : ScreenResult, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes 1 for true and 0 for false, which createFromParcel reads back.
            writeInt(if (updateQuestions) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionScreenResult> {
        /**
         * Any nonzero int reads back as true, so the stored 1 or 0 round-trips exactly.
         */
        override fun createFromParcel(parcel: Parcel) = QuestionScreenResult(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<QuestionScreenResult>(size)
    }
}
