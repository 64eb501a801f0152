/*
 * Wraps an Updates value as a parcelable navigation Screen, flattening its mandatory flag and six
 * strings into a Parcel and rebuilding them in the same order.
 */
package com.norleria.business.appupdate.screen

import android.os.Parcel
import android.os.Parcelable
import com.norleria.imamma.app_updates.models.business.Updates
import me.aartikov.alligator.Screen

data class AppUpdateScreen (val updates: Updates): Screen, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string comes back as an
     * empty string, and any nonzero int means mandatory.
     */
    constructor(parcel: Parcel) : this(
        Updates(
            mandatory = parcel.readInt() != 0,
            title = parcel.readString() ?: "",
            description = parcel.readString() ?: "",
            headerImage = parcel.readString() ?: "",
            ctaText = parcel.readString() ?: "",
            ctaLink = parcel.readString() ?: "",
            version = parcel.readString() ?: ""
        )
    ) {
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // The flag is stored as 1 or 0; with a null dest nothing is written.
        dest?.writeInt(if (updates.mandatory) 1 else 0)
        updates.title.let { dest?.writeString(it) }
        updates.description.let { dest?.writeString(it) }
        updates.headerImage.let { dest?.writeString(it) }
        updates.ctaText.let { dest?.writeString(it) }
        updates.ctaLink.let { dest?.writeString(it) }
        updates.version.let { dest?.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<AppUpdateScreen> {
        override fun createFromParcel(parcel: Parcel): AppUpdateScreen {
            return AppUpdateScreen(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateScreen?> {
            return arrayOfNulls(size)
        }
    }
}
