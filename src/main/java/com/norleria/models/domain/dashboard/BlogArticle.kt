/*
 * Carries one blog article shown on the dashboard, tagged as the BlogArticle element type through
 * its DashboardDetail parent, and lets it be passed between Android components by Parcel.
 */
package com.norleria.models.domain.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BlogArticle(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "created") val createdDateSeconds: Int,
    @Json(name = "content") val content: String,
    @Json(name = "image") val imageUrl: String,
    @Json(name = "link") val link: String,
    @Json(name = "categories") val categories: List<String>,
    @Json(name = "tags") val tags: List<String>
) : DashboardDetail(DashboardElementType.BlogArticle), Parcelable {
    /**
     * Writes fields in constructor order, and createFromParcel must read them in exactly this
     * order. A Parcel holds no field names, so any mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(createdDateSeconds)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(link)
        parcel.writeStringList(categories)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlogArticle> {
        override fun createFromParcel(parcel: Parcel): BlogArticle {
            // Each !! throws NullPointerException if a string or list comes back null.
            // writeToParcel writes only non-null values, since every field is non-null.
            return BlogArticle(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<BlogArticle?> {
            return arrayOfNulls(size)
        }
    }
}
