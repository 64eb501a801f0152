/*
 * Navigation key for the second-hand products screen, made Parcelable though it has no fields.
 * writeToParcel stores one int, and createFromParcel reads it back and ignores it, so every
 * restored instance is a fresh empty screen.
 */
package com.norleria.business.screens.secondhand

import android.os.Parcel
import android.os.Parcelable

import me.aartikov.alligator.Screen

class SecondHandProductsScreen() : Screen, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SecondHandProductsScreen> {
        override fun createFromParcel(parcel: Parcel): SecondHandProductsScreen {
            // The value is discarded; reading it keeps this side in step with the single int
            // written above.
            parcel.readInt()
            return SecondHandProductsScreen()
        }

        override fun newArray(size: Int): Array<SecondHandProductsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
