/*
 * Parcels the optional ExtractionDetail by hand: writeToParcel flattens it into strings, counts
 * and enum ordinals, and CREATOR rebuilds it through detailFromParcel. Both sides must keep
 * exactly the same field order, and each prize uses the layout shared with contestPrizeFromParcel.
 */
package com.norleria.business.screens.contest

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ExtractionDetail
import kotlinx.datetime.LocalDateTime
import me.aartikov.alligator.Screen

data class ExtractionInfoScreen(
    val extractionDetails: ExtractionDetail?,
) : Screen, Parcelable {
    constructor(parcel: Parcel) : this(
        extractionDetails = if (parcel.readInt() != 0) parcel.detailFromParcel() else null,
    )

    /**
     * The written layout is a presence flag, then, only when a detail is present, name,
     * description, hashId, date text, available prizes with their count, won prizes with their
     * count, then the type ordinal.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(if (extractionDetails != null) 1 else 0)
        if (extractionDetails == null) return
        dest?.writeString(extractionDetails?.name ?: "")
        dest?.writeString(extractionDetails?.contestDescription ?: "")
        dest?.writeString(extractionDetails?.hashId ?: "")
        dest?.writeString(extractionDetails?.extractionDateTime?.toString() ?: "")
        // The size goes first so the reader knows how many prizes follow; a missing list is
        // written as 0 and reads back as an empty list.
        dest?.writeInt(extractionDetails?.availablePrizes?.size ?: 0)
        extractionDetails?.availablePrizes?.forEach {
            it.writeContestPrizeToParcel(dest)
        }
        dest?.writeInt(extractionDetails?.wonPrizes?.size ?: 0)
        extractionDetails?.wonPrizes?.forEach {
            it.writeContestPrizeToParcel(dest)
        }
        dest?.writeInt(extractionDetails?.type?.ordinal ?: 0)
    }

    /**
     * Field order must match contestPrizeFromParcel exactly; a null extraction type is written as
     * ordinal 0.
     */
    private fun ContestPrize.writeContestPrizeToParcel(dest: Parcel?) {
        dest?.writeString(this.name)
        dest?.writeString(this.contestDescription)
        dest?.writeString(this.brandImage)
        dest?.writeString(this.appProductImage)
        dest?.writeString(this.winImage)
        dest?.writeStringList(this.galleryImages)
        dest?.writeInt(this.extractionType?.ordinal ?: 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExtractionInfoScreen> {

        override fun createFromParcel(parcel: Parcel): ExtractionInfoScreen {
            return ExtractionInfoScreen(parcel)
        }

        override fun newArray(size: Int): Array<ExtractionInfoScreen?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads a detail written after a non-zero presence flag; a null detail writes only the
         * flag and is never read here.
         */
        private fun Parcel.detailFromParcel() = ExtractionDetail(
            name = this.readString() ?: "",
            contestDescription = this.readString() ?: "",
            hashId = this.readString(),
            extractionDateTime = this.readString()?.let {
                try {
                    LocalDateTime.parse(it)
                } catch (e: Exception) {
                    // An unparsable date is reported and treated as missing
                    FirebaseCrashlytics.getInstance().apply {
                        log("Extract Info Date; " + it)
                        recordException(e)
                    }
                    null
                }
            },
            availablePrizes = (0 until this.readInt()).map { contestPrizeFromParcel() },
            wonPrizes = (0 until this.readInt()).map { contestPrizeFromParcel() },
            type = ExtractionType.values()[this.readInt()]
        )
    }
}
