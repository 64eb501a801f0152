/*
 * Navigation screen carrying an article's text-object id and type plus an image resource and URL.
 * It implements Parcelable by hand so the screen can be passed between components and restored.
 */
package com.norleria.business.screens.status

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

public data class StatusArticleScreen(
    var textObjectId: Long,
    var textObjectType: String,
    var imageRes: Int,
    var imageUrl: String
) : Screen, Parcelable {
	override fun describeContents() = 0
	/**
	 * Write order must match the read order in createFromParcel, or fields are read back shifted.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeLong(textObjectId)
			writeString(textObjectType)
			writeInt(imageRes)
			writeString(imageUrl)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StatusArticleScreen> = object : Parcelable.Creator<StatusArticleScreen> {
			// Each !! expects a string written by writeToParcel, so a null string throws
			// NullPointerException.
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				StatusArticleScreen(readLong(),
					readString()!!,
					readInt(),
					readString()!!)
			}
			override fun newArray(size: Int) = arrayOfNulls<StatusArticleScreen?>(size)
		}
	}
}
