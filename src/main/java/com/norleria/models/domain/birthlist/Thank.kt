/*
 * Holds one thank-you comment linked to a page by pregnancyPageId. It is parsed from JSON and
 * parcelled field by field, in the same order that CREATOR reads it back.
 */
package com.norleria.models.domain.birthlist

import android.os.Parcel
import android.os.Parcelable
import com.norleria.commons.toLocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class Thank(
	@Json(name = "id") val id: Long,
	@Json(name = "users_pregnancy_share_page_id") val pregnancyPageId: Long,
	@Json(name = "comment") val comment: String,
	
	@Json(name = "created") val createdDateSeconds: Int
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Thank> = object : Parcelable.Creator<Thank> {
			override fun createFromParcel(parcel: Parcel) =
				Thank(
					parcel.readLong(),
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readInt()
				)
			
			override fun newArray(size: Int) = arrayOfNulls<Thank>(size)
		}
	}
	
	override fun describeContents() = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeLong(pregnancyPageId)
		parcel.writeString(comment)
		parcel.writeInt(createdDateSeconds)
	}
	
	/**
	 * Computed from createdDateSeconds through toLocalDate on every access. It is neither
	 * parcelled nor stored, so only the seconds value survives a round trip.
	 */
	val createdDate: LocalDate
		get() = createdDateSeconds.toLocalDate(false)
}
