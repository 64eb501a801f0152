/*
 * Navigation screen that carries only a category id. It implements Parcelable by hand, writing and
 * reading that single long.
 */
package com.norleria.business.screens.status.tools.info

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

public data class InfoArticlesScreen(
    val categoryId: Long
) : Screen, Parcelable {
	override fun describeContents() = 0
	/**
	 * Only categoryId is written, so it is the screen's whole state after restore.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeLong(categoryId)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InfoArticlesScreen> = object : Parcelable.Creator<InfoArticlesScreen> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				InfoArticlesScreen(readLong())
			}
			override fun newArray(size: Int) = arrayOfNulls<InfoArticlesScreen?>(size)
		}
	}
}
