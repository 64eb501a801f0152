/*
 * Navigation screen holding a category id and a BusinessInfoText, parcelled as a long followed by
 * the text through Java serialization.
 */
package com.norleria.business.screens.info_texts

import android.os.Parcel
import android.os.Parcelable
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import java.io.Serializable
import me.aartikov.alligator.Screen

data class InfoTextScreen(
    val categoryId:Long,
    val infoText: BusinessInfoText
) : Screen, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        // The cast throws ClassCastException at runtime if the BusinessInfoText instance is not
        // Serializable.
        parcel.writeSerializable(infoText as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoTextScreen> {
        override fun createFromParcel(parcel: Parcel): InfoTextScreen {
            // Mirrors the write order, long first, then the deserialized object cast back to
            // BusinessInfoText.
            return InfoTextScreen(
                parcel.readLong(),
                parcel.readSerializable() as BusinessInfoText
            )
        }

        override fun newArray(size: Int): Array<InfoTextScreen?> {
            return arrayOfNulls(size)
        }
    }
}
