/*
 * Wraps another navigation Screen and parcels it as one tagged value, so the inner screen's
 * concrete class is restored when it is read back.
 */
package com.norleria.business.screens.generic

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

data class TabScreen(
    val innerScreen: Screen
) : Screen, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabScreen> {
            override fun createFromParcel(parcel: Parcel): TabScreen {
                return TabScreen(parcel.readValue(TabScreen::class.java.classLoader) as Screen)
            }

            override fun newArray(size: Int): Array<TabScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue accepts only types that Parcel supports, so innerScreen must be Parcelable
        // for this call to succeed.
        parcel.writeValue(innerScreen)
    }
}
