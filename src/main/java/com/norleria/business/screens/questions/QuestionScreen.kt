/*
 * Describes a navigation screen that shows one question. It also holds the screen to go back to
 * and a boolean flag. Together they pass through a Parcel via writeToParcel and the Parcel
 * constructor.
 */
package com.norleria.business.screens.questions

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.domain.dashboard.Question
import me.aartikov.alligator.Screen

data class QuestionScreen(
    val question: Question,
    val backToScreen: Screen,
    val justGoBack: Boolean = false
) : Screen, Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null question fails at
     * the !! during restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(QuestionScreen::class.java.classLoader)!!,
        parcel.readValue(QuestionScreen::class.java.classLoader) as Screen,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(question, flags)
            // writeValue stores the Screen only if its runtime type is one Parcel supports, such
            // as Parcelable or Serializable; otherwise it throws.
            writeValue(backToScreen)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (justGoBack) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QuestionScreen> {
        override fun createFromParcel(parcel: Parcel) = QuestionScreen(parcel)

        override fun newArray(size: Int) = arrayOfNulls<QuestionScreen>(size)
    }
}
