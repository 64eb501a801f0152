/*
 * Reads one ContestPrize from a parcel in the order writeContestPrizeToParcel writes it: five
 * strings, a string list, then an extraction-type ordinal. Null strings become empty, and the
 * ordinal indexes ExtractionType.values() directly.
 */
@file:JvmName("ExtractionInfoScreenKt")

package com.norleria.business.screens.contest

import android.os.Parcel
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType

fun Parcel.contestPrizeFromParcel() = ContestPrize(
    name = this.readString() ?: "",
    contestDescription = this.readString() ?: "",
    brandImage = this.readString() ?: "",
    appProductImage = this.readString() ?: "",
    winImage = this.readString() ?: "",
    galleryImages = arrayListOf<String>().also { this.readStringList(it) },
    extractionType = ExtractionType.values()[this.readInt()]
)
