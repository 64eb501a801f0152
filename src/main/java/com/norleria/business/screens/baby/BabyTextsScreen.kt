/*
 * Wraps a BabyText as the argument of a Parcelable Alligator screen, passing it through the parcel
 * with Java serialization.
 */
package com.norleria.business.screens.baby

import android.os.Parcel
import android.os.Parcelable
import com.norleria.imamma.baby_texts.models.business.BabyText
import java.io.Serializable
import me.aartikov.alligator.Screen

data class BabyTextsScreen(var text: BabyText): Screen, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This cast throws ClassCastException unless the BabyText object at runtime is
        // Serializable.
        dest.writeSerializable(text as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<BabyTextsScreen> {
        override fun createFromParcel(parcel: Parcel): BabyTextsScreen {
            // The !! makes a null read fail with NullPointerException rather than build a screen
            // with no text.
            return BabyTextsScreen(parcel.readSerializable()!! as BabyText)
        }

        override fun newArray(size: Int): Array<BabyTextsScreen?> {
            return arrayOfNulls(size)
        }
    }

}
