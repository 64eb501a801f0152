/*
 * Navigation screen whose only argument is a QnaParam, either a FullQna or a QnaAndComment.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class QuestionDetailScreen(
    val qnaParam: QnaParam
) : Screen, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue stores the parameter together with its class, so either subclass can be
        // rebuilt.
        out.writeValue(qnaParam)
    }

    companion object CREATOR : Parcelable.Creator<QuestionDetailScreen> {
        override fun createFromParcel(parcel: Parcel): QuestionDetailScreen {
            return QuestionDetailScreen(
                parcel.readValue(
                    QuestionDetailScreen::class.java
                        .classLoader
                ) as QnaParam
            )
        }

        override fun newArray(size: Int): Array<QuestionDetailScreen?> {
            return arrayOfNulls(size)
        }
    }


}
