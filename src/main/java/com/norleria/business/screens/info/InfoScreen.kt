/*
 * Wraps an Info as a navigation screen and parcels it by handing the whole job to Info's own write
 * and read, adding no bytes of its own.
 */
package com.norleria.business.screens.info

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class InfoScreen(val info: Info) : Screen,Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoScreen> {
        override fun createFromParcel(parcel: Parcel): InfoScreen {
            // Works only because writeToParcel writes nothing before the Info fields.
            return InfoScreen(Info.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InfoScreen?> {
            return arrayOfNulls(size)
        }
    }
}
