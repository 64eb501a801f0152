/*
 * Wraps a complete question so it can travel in a Parcel as one kind of QnaParam. writeToParcel
 * flattens the question's eight fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order into the private BaseQnaImpl. The date travels as
 * UTC seconds and the category as its enum ordinal, so both sides must keep the field order and
 * the enum order in step.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.BaseQna
import kotlinx.datetime.LocalDateTime

data class FullQna(
    val qna: BaseQna
) : QnaParam(), Parcelable {
    constructor(parcel: Parcel) : this(
        BaseQnaImpl(
            parcel.readLong(),
            parcel.readString()?: "",
            parcel.readString(),
            parcel.readString()?: "",
            parcel.readString(),
            parcel.readLong().localDateTime(),
            parcel.readInt(),
            QnaCategory.values()[parcel.readInt()]
        )
    )


    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(qna.serverID)
        dest?.writeString(qna.content)
        dest?.writeString(qna.attachment)
        dest?.writeString(qna.username)
        dest?.writeString(qna.avatar)
        dest?.writeLong(qna.date.secondsUtc())
        dest?.writeInt(qna.commentsCount)
        dest?.writeInt(qna.category.ordinal)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FullQna> {
        override fun createFromParcel(parcel: Parcel): FullQna {
            return FullQna(parcel)
        }

        override fun newArray(size: Int): Array<FullQna?> {
            return arrayOfNulls(size)
        }
    }



    private data class BaseQnaImpl(
        override val serverID: Long,
        override val content: String,
        override val attachment: String?,
        override val username: String,
        override val avatar: String?,
        override val date: LocalDateTime,
        override val commentsCount: Int,
        override val category: QnaCategory
    ) : BaseQna
}
