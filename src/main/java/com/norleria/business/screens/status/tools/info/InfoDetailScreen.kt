/*
 * Navigation screen pairing a category id with one InfoText. It implements Parcelable by hand,
 * nesting the InfoText as its own Parcelable inside this parcel.
 */
package com.norleria.business.screens.status.tools.info

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.domain.status.InfoText

import me.aartikov.alligator.Screen

public data class InfoDetailScreen(
    val categoryId: Long,
    val infoText: InfoText
) : Screen, Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeLong(categoryId)
			// writeParcelable stores InfoText's class name with its data, so reading it back needs
			// a class loader that can find InfoText.
			writeParcelable(infoText, flags)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InfoDetailScreen> = object : Parcelable.Creator<InfoDetailScreen> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// This class's loader resolves InfoText, and !! makes a null infoText in the
				// parcel throw.
				InfoDetailScreen(readLong(),
					readParcelable<InfoText>(InfoDetailScreen::class.java.classLoader)!!)
			}
			override fun newArray(size: Int) = arrayOfNulls<InfoDetailScreen?>(size)
		}
	}
}
