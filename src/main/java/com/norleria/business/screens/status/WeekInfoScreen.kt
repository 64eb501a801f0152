/*
 * Navigation screen identifying one week-info entry by id and text type. It implements Parcelable
 * by hand, with writeToParcel and createFromParcel reading fields in the same order.
 */
package com.norleria.business.screens.status

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.enums.PregnancyWeekTextType

import me.aartikov.alligator.Screen

public data class WeekInfoScreen(
    var weekInfoId: Long,
    var weekInfoType: PregnancyWeekTextType
) : Screen, Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeLong(weekInfoId)
			// The enum is stored as its name string rather than its ordinal.
			writeString(weekInfoType.name)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WeekInfoScreen> = object : Parcelable.Creator<WeekInfoScreen> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// valueOf throws IllegalArgumentException if the stored name matches no current
				// PregnancyWeekTextType constant.
				WeekInfoScreen(readLong(),
					PregnancyWeekTextType.valueOf(readString()!!))
			}
			override fun newArray(size: Int) = arrayOfNulls<WeekInfoScreen?>(size)
		}
	}
}
