/*
 * Navigation key that carries a ShoppingSelection to the selection screen. It packs the selection
 * into the Parcel whole through Java serialization, not field by field.
 */
package com.norleria.business.screens.shopping

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.domain.shopping.ShoppingSelection

import me.aartikov.alligator.Screen

data class SelectionScreen(val shoppingSelection: ShoppingSelection) : Screen, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(shoppingSelection)
    }

    companion object CREATOR : Parcelable.Creator<SelectionScreen> {
        override fun createFromParcel(parcel: Parcel): SelectionScreen {
            // The cast throws if the parcel holds null or any other type, so writeToParcel above
            // must stay the only writer.
            return SelectionScreen(parcel.readSerializable() as ShoppingSelection)
        }

        override fun newArray(size: Int): Array<SelectionScreen?> {
            return arrayOfNulls(size)
        }
    }
}
