/*
 * Dashboard element of the SecondHand type whose only data is its index, which Moshi reads from
 * JSON and Parcels carry.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SecondHandProduct(
  @Json(name = "index")
  override val index: Int
) : DashboardV2Element(DashboardV2ElementType.SecondHand), Parcelable, DashboardElementIndexable {
  /**
   * The parcel holds nothing but the index integer, so reading and writing each touch a single
   * Int.
   */
  constructor(source: Parcel) : this(
      source.readInt()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(index)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SecondHandProduct> = object : Parcelable.Creator<SecondHandProduct> {
      override fun createFromParcel(source: Parcel): SecondHandProduct = SecondHandProduct(source)
      override fun newArray(size: Int): Array<SecondHandProduct?> = arrayOfNulls(size)
    }
  }
}
