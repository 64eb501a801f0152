/*
 * Holds a page record that a generated Moshi adapter decodes from JSON and that a hand-written
 * Parcelable carries between Android components. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, including the nested Id and Thank records, or every later
 * field is misread.
 */
package com.norleria.models.domain.birthlist

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.domain.common.Id
import com.norleria.models.enums.PregnancyPageTheme
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PregnancyPage(
	@Json(name = "id") val id: Long,
	@Json(name = "theme") val theme: PregnancyPageTheme,
	@Json(name = "link_baby_registry") val birthListUrl: String?,
	@Json(name = "relatives_link") val relativesUrl: String,
	@Json(name = "others_link") val othersUrl: String,
	@Json(name = "active") val active: Boolean,
	@Json(name = "allow_thanks") val allowThanks: Boolean,
	@Json(name = "otp") val otp: String,
	
	@Json(name = "otp_confirmed_at") var otpConfirmedDateTimeSeconds: Int?,
	@Json(name = "pregnancy") val pregnancy: Id,
	@Json(name = "thanks") val thanks: List<Thank>
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PregnancyPage> = object : Parcelable.Creator<PregnancyPage> {
			// Required strings use !!, so reading a null throws. The theme is restored from its
			// enum name, and valueOf throws on an unknown name.
			override fun createFromParcel(parcel: Parcel): PregnancyPage {
				return PregnancyPage(
					parcel.readLong(),
					PregnancyPageTheme.valueOf(parcel.readString()!!),
					parcel.readString(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString()!!,
					if (parcel.readInt() == 0)
						null
					else
						parcel.readInt(),
					Id.CREATOR.createFromParcel(parcel),
					MutableList(parcel.readInt()) { Thank.CREATOR.createFromParcel(parcel) }
				)
			}
			
			override fun newArray(size: Int) = arrayOfNulls<PregnancyPage>(size)
		}
	}
	
	override fun describeContents() = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(theme.name)
		parcel.writeString(birthListUrl)
		parcel.writeString(relativesUrl)
		parcel.writeString(othersUrl)
		parcel.writeInt(if (active) 1 else 0)
		parcel.writeInt(if (allowThanks) 1 else 0)
		parcel.writeString(otp)
		// When the value is set, this writes a 1 flag and then the value; when it is null, it
		// writes a single 0. The reader checks the flag before it reads a second int, so a
		// confirmed value of 0 still round-trips.
		parcel.writeInt(otpConfirmedDateTimeSeconds?.let {
			parcel.writeInt(1)
			it
		} ?: 0)
		pregnancy.writeToParcel(parcel, flags)
		// The count is written before the items so the reader can size its list.
		parcel.writeInt(thanks.size)
		thanks.forEach { it.writeToParcel(parcel, flags) }
	}
}
