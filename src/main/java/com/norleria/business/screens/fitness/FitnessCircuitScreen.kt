/*
 * Navigation key holding a Quarter, an optional WarmUp and a FitnessType, flattened into a Parcel
 * and rebuilt by CREATOR in the same field order.
 */
package com.norleria.business.screens.fitness

import android.os.Parcel
import android.os.Parcelable
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.WarmUp
import com.norleria.models.enums.FitnessType
import me.aartikov.alligator.Screen

data class FitnessCircuitScreen(val quarter: Quarter, val warmUp: WarmUp?, val fitnessType: FitnessType): Screen, Parcelable {
    override fun describeContents(): Int { return 0}
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order quarter, warmUp, type must match createFromParcel, which reads the
        // values back by position.
        parcel.writeParcelable(quarter, flags)
        // A null warmUp is written as a null parcelable and comes back as null.
        parcel.writeParcelable(warmUp, flags)
        parcel.writeString(fitnessType.name)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FitnessCircuitScreen> {
            override fun createFromParcel(parcel: Parcel): FitnessCircuitScreen {
                // Quarter is asserted non-null while warmUp stays nullable; this class's loader
                // resolves the nested Parcelable classes.
                return FitnessCircuitScreen(
                    parcel.readParcelable<Quarter>(FitnessCircuitScreen::class.java.classLoader)!!,
                    parcel.readParcelable<WarmUp>(FitnessCircuitScreen::class.java.classLoader),
                    FitnessType.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<FitnessCircuitScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
