/*
 * Defines the contest screen, which takes no arguments, as a Parcelable Alligator screen.
 */
package com.norleria.business.screens

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

class ContestScreen: Screen, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int that createFromParcel reads and discards, so writing and reading
        // stay in step on the parcel.
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<ContestScreen> {
        override fun createFromParcel(parcel: Parcel): ContestScreen {
            parcel.readInt()
            return ContestScreen()
        }

        override fun newArray(size: Int): Array<ContestScreen?> {
            return arrayOfNulls(size)
        }
    }
}
