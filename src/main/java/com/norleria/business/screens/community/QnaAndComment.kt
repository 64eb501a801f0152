/*
 * Carries a question id and an optional comment id as a QnaParam that can cross a Parcel.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable

data class QnaAndComment(val qnaId : Long , val qnaCommentId : Long? = null) : QnaParam(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(qnaId)
        // A 0/1 flag comes before the comment id, so a null id writes no long; createFromParcel
        // reads the flag first and reads the long only after a 1.
        if (qnaCommentId == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeLong(qnaCommentId)
        }
    }

    companion object CREATOR : Parcelable.Creator<QnaAndComment> {
        override fun createFromParcel(parcel: Parcel): QnaAndComment {
            return QnaAndComment(parcel.readLong() , if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<QnaAndComment?> {
            return arrayOfNulls(size)
        }
    }

}
