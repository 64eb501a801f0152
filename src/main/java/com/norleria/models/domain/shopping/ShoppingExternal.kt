/*
 * Moshi model of a shopping category with an image and a list of ShoppingItem, made Parcelable by
 * hand. writeToParcel writes the category, the image, the item count and then each item. CREATOR
 * reads them back in exactly that order, so any change on one side must be mirrored on the other.
 */
package com.norleria.models.domain.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingExternal(
    @Json(name = "category") val category: String,
    @Json(name = "image") val imageUrl: String,
    @Json(name = "items") val items: List<ShoppingItem>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(imageUrl)
        // The count tells createFromParcel how many items follow; with zero items, nothing comes
        // after it.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingExternal> =
            object : Parcelable.Creator<ShoppingExternal> {
                override fun createFromParcel(parcel: Parcel): ShoppingExternal {
                    // The non-null assertion throws if a null string is read where writeToParcel
                    // wrote one of these non-null fields.
                    val category = parcel.readString()!!
                    val image = parcel.readString()!!
                    val size = parcel.readInt()
                    val items = ArrayList<ShoppingItem>(size)

                    repeat(size) {
                        // Each call reads one item's two strings and moves the read position
                        // forward for the next item.
                        val item = ShoppingItem.CREATOR.createFromParcel(parcel)
                        items.add(item)
                    }

                    return ShoppingExternal(category, image, items)
                }

                override fun newArray(size: Int): Array<ShoppingExternal?> {
                    return kotlin.arrayOfNulls(size)
                }
            }
    }
}
