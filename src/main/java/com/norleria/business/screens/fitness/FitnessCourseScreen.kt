/*
 * Navigation key with the same fields and Parcel layout as the circuit key: a Quarter, a nullable
 * WarmUp and a FitnessType.
 */
package com.norleria.business.screens.fitness

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.WarmUp
import com.norleria.models.enums.FitnessType
import me.aartikov.alligator.Screen

data class FitnessCourseScreen(val quarter: Quarter, val warmUp: WarmUp?, val fitnessType: FitnessType): Screen, Parcelable {
    override fun describeContents(): Int { return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads quarter, then warmUp, then the type name, so any
        // reordering here must be mirrored there.
        parcel.writeParcelable(quarter, flags)
        parcel.writeParcelable(warmUp, flags)
        // The type is stored by enum name, so restoring fails if that constant is later renamed.
        parcel.writeString(fitnessType.name)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FitnessCourseScreen> {
            override fun createFromParcel(parcel: Parcel): FitnessCourseScreen {
                // Only warmUp may come back null; a missing Quarter or type string fails the
                // non-null assertion.
                return FitnessCourseScreen(
                    parcel.readParcelable<Quarter>(FitnessCourseScreen::class.java.classLoader)!!,
                    parcel.readParcelable<WarmUp>(FitnessCourseScreen::class.java.classLoader),
                    FitnessType.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<FitnessCourseScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
