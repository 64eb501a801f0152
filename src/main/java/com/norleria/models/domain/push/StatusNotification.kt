/*
 * Wraps one status notification type read from JSON and parcels it as the enum constant's name.
 */
package com.norleria.models.domain.push

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.enums.StatusNotificationType
import com.squareup.moshi.Json

data class StatusNotification(
    @Json(name = "notification_type") val type: StatusNotificationType
): NotificationDetail(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is what createFromParcel looks up with valueOf to rebuild the type.
        dest.writeString(type.name)
    }

    /**
     * Naming the companion CREATOR gives Android the static creator field it needs to rebuild
     * these parcels.
     */
    companion object CREATOR : Parcelable.Creator<StatusNotification> {
        override fun createFromParcel(parcel: Parcel): StatusNotification {
            // valueOf throws IllegalArgumentException if the string matches no
            // StatusNotificationType constant.
            return StatusNotification(StatusNotificationType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<StatusNotification?> {
            return arrayOfNulls(size)
        }
    }
}
