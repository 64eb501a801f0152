/*
 * Navigation key naming which PermissionType the permissions screen handles, Files by default. It
 * stores the type in the Parcel as the enum constant's name.
 */
package com.norleria.business.screens.starter

import android.os.Parcel
import android.os.Parcelable

import com.norleria.models.enums.PermissionType

import me.aartikov.alligator.Screen

data class PermissionsScreen(
    val type: PermissionType = PermissionType.Files,
) : Screen, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<PermissionsScreen> {
        override fun createFromParcel(parcel: Parcel): PermissionsScreen {
            // valueOf throws if the stored name matches no constant, and the !! throws if the
            // string read back is null.
            return PermissionsScreen(type = PermissionType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PermissionsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
