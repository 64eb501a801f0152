/*
 * Carries an article's title, content and image string as the arguments of a Parcelable Alligator
 * screen.
 */
package com.norleria.business.screens.baby

import android.os.Parcel
import android.os.Parcelable
import me.aartikov.alligator.Screen

data class BabyThanksArticleScreen(var title: String, var content: String, var image: String): Screen, Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, because the parcel stores the
     * three strings by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<BabyThanksArticleScreen> {
        override fun createFromParcel(parcel: Parcel): BabyThanksArticleScreen {
            // A null string in the parcel throws NullPointerException through !!, because all
            // three properties are non-null.
            return BabyThanksArticleScreen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BabyThanksArticleScreen?> {
            return arrayOfNulls(size)
        }
    }

}
