/*
 * Navigation key for the dashboard that can be put into a Parcel, carrying one string uid and
 * nothing else.
 */
package com.norleria.business.screens.dashboard

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import me.aartikov.alligator.Screen

/**
 * The default uid is a fresh random UUID, so two keys built without an argument differ under
 * data-class equality.
 */
data class DashboardScreen(val uid:String = UUID.randomUUID().toString()): Screen, Parcelable {
    override fun describeContents(): Int { return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DashboardScreen> {
            override fun createFromParcel(parcel: Parcel): DashboardScreen {
                // The uid read back is the one writeToParcel wrote, so a restored key equals the
                // original.
                return DashboardScreen(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<DashboardScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
