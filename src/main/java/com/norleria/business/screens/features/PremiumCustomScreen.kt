/*
 * Navigation key holding one PremiumCustomType, stored in a Parcel as the enum constant's name
 * string.
 */
package com.norleria.business.screens.features

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.enums.PremiumCustomType
import me.aartikov.alligator.Screen

data class PremiumCustomScreen(val type: PremiumCustomType): Screen, Parcelable {
    override fun describeContents(): Int { return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name rather than the ordinal makes a saved key depend on constant names, so
        // renaming a constant breaks restoring it.
        parcel.writeString(type.name)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PremiumCustomScreen> {
            override fun createFromParcel(parcel: Parcel): PremiumCustomScreen {
                // valueOf throws IllegalArgumentException when the stored name matches no current
                // constant.
                return PremiumCustomScreen(PremiumCustomType.valueOf(parcel.readString()!!))
            }
            override fun newArray(size: Int): Array<PremiumCustomScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
