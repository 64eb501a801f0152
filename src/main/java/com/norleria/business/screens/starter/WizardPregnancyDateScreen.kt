/*
 * Navigation key for the pregnancy date wizard step. It carries only a PregnancyDateType, which
 * goes through the Parcel as the enum constant's name string.
 */
package com.norleria.business.screens.starter

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.enums.PregnancyDateType

import me.aartikov.alligator.Screen

data class WizardPregnancyDateScreen(
    val type: PregnancyDateType,
) : Screen, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<WizardPregnancyDateScreen> {
        override fun createFromParcel(parcel: Parcel): WizardPregnancyDateScreen {
            // Restoring looks up the stored name with valueOf, so a name that matches no constant
            // throws. A null string fails at the !! before that.
            return WizardPregnancyDateScreen(
                type = PregnancyDateType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<WizardPregnancyDateScreen?> {
            return arrayOfNulls(size)
        }
    }
}
