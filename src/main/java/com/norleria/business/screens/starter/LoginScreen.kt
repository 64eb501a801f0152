/*
 * Navigation key for the login screen with two flags, both false by default. They go into the
 * Parcel as ints in a fixed order.
 */
package com.norleria.business.screens.starter

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

data class LoginScreen(
    val goBack: Boolean = false,
    val isOnboardingFlow: Boolean = false,
) : Screen, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (goBack) 1 else 0)
        parcel.writeInt(if (isOnboardingFlow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginScreen> {
        override fun createFromParcel(parcel: Parcel): LoginScreen {
            // Reads follow write order, goBack then isOnboardingFlow: writing 1 then 0 restores
            // LoginScreen(true, false), and any nonzero int counts as true.
            return LoginScreen(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LoginScreen?> {
            return arrayOfNulls(size)
        }
    }
}
