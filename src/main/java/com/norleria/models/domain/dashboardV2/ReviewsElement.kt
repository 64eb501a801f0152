/*
 * Holds one review entry that Moshi decodes from JSON, with each @Json name mapping a key to a
 * property, and carries it through an Android Parcel. The secondary constructor and writeToParcel
 * work as a pair over one fixed sequence: nine strings, then the order integer.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReviewsElement(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "headline")
    val headline: String,
    @Json(name = "summary")
    val summary: String,
    @Json(name = "award")
    val award: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "link_ref")
    val linkRef: String,
    @Json(name = "order")
    val order: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string in the parcel
     * makes the !! throw a NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order of any write here without matching the constructor would shift every
     * later field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(headline)
        dest.writeString(summary)
        dest.writeString(award)
        dest.writeString(image)
        dest.writeString(brand)
        dest.writeString(link)
        dest.writeString(linkRef)
        dest.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsElement> = object : Parcelable.Creator<ReviewsElement> {
            override fun createFromParcel(source: Parcel): ReviewsElement = ReviewsElement(source)
            override fun newArray(size: Int): Array<ReviewsElement?> = arrayOfNulls(size)
        }
    }
}
