/*
 * One review block of the Reviews dashboard element: its card (image, title, subtitle) and the
 * page it opens (background color, intro text and the reviews), decoded by Moshi and carried in a
 * Parcel.
 */
package com.norleria.models.domain.dashboardV2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReviewsDetail(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "image") val image: String,
    @Json(name = "color") val color: String,
    @Json(name = "pre") val pre: String,
    @Json(name = "elements") val elements: List<ReviewsElement>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { ReviewsElement.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(image)
        dest.writeString(color)
        dest.writeString(pre)
        dest.writeInt(elements.size)
        elements.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsDetail> = object : Parcelable.Creator<ReviewsDetail> {
            override fun createFromParcel(source: Parcel): ReviewsDetail = ReviewsDetail(source)
            override fun newArray(size: Int): Array<ReviewsDetail?> = arrayOfNulls(size)
        }
    }
}
