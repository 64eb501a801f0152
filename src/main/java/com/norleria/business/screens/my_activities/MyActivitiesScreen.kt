/*
 * Singleton navigation screen that is Parcelable while carrying no data.
 */
package com.norleria.business.screens.my_activities

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

object MyActivitiesScreen : Screen, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads and throws away, so reads and writes stay
        // balanced.
        parcel.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<MyActivitiesScreen> = object : Parcelable.Creator<MyActivitiesScreen> {
        override fun createFromParcel(source: Parcel): MyActivitiesScreen = MyActivitiesScreen.also{source.readInt()}

        override fun newArray(size: Int): Array<MyActivitiesScreen?> = arrayOfNulls(size)
    }
}
