/*
 * Navigation screen for the question editor, holding the question to edit or null. writeToParcel
 * writes the question's fields in a fixed order, or only the IDNotValidQnaNull long when there is
 * no question. The Parcel constructor hands the parcel to CREATOR.readQna, which reads the leading
 * long and either stops there or reads the other seven fields in the same order into BaseQnaImpl.
 */
package com.norleria.business.screens.community

import android.os.Parcel
import android.os.Parcelable
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.BaseQna
import kotlinx.datetime.LocalDateTime
import me.aartikov.alligator.Screen

data class QuestionEditorScreen(
    val qna: BaseQna? = null
) : Screen, Parcelable {


    constructor(parcel: Parcel) : this(
        CREATOR.readQna(parcel)
    )


    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // We write the data or IDNotValidQnaNull if there is no question to be edited.
        qna?.run{
            dest?.writeLong(serverID)
            dest?.writeString(content)
            dest?.writeString(attachment)
            dest?.writeString(username)
            dest?.writeString(avatar)
            dest?.writeLong(date.secondsUtc())
            dest?.writeInt(commentsCount)
            // Reading indexes QnaCategory.values() with this ordinal, so writer and reader depend
            // on the same enum order.
            dest?.writeInt(category.ordinal)
        } ?: dest?.writeLong(IDNotValidQnaNull)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionEditorScreen> {
        const val IDNotValidQnaNull = -123213L

        fun readQna(parcel: Parcel): BaseQna?{
            // takeIf turns the marker value into null, which skips every later read; any other
            // value is taken as serverID and is followed by the seven remaining fields.
            return parcel.readLong().takeIf { it != IDNotValidQnaNull } ?.let{ id ->
                BaseQnaImpl(
                    id,
                    parcel.readString()?: "",
                    parcel.readString(),
                    parcel.readString()?: "",
                    parcel.readString(),
                    parcel.readLong().localDateTime(),
                    parcel.readInt(),
                    QnaCategory.values()[parcel.readInt()]
                )
            }
        }

        override fun createFromParcel(parcel: Parcel): QuestionEditorScreen {
            return QuestionEditorScreen(parcel)
        }

        override fun newArray(size: Int): Array<QuestionEditorScreen?> {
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
