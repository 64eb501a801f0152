/*
 * Defines three kinds of photo source as subclasses of one sealed type, so callers can switch over
 * them exhaustively: a platform Uri, a Url string and an in-memory Bitmap. Each subclass is
 * Parcelable on its own. Each writes its single value and reads it back in the same order, which
 * lets it travel inside screens such as PhotoScreen through Parcel.writeValue.
 */
package com.norleria.business.screens.generic

import android.os.Parcel
import android.os.Parcelable

sealed class PhotoData {

    /**
     * Stores the wrapped Uri as a nested Parcelable, so the parcel holds the Uri's class name
     * followed by its contents.
     */
    data class Uri(val uri: android.net.Uri): PhotoData(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Uri> {
                override fun createFromParcel(parcel: Parcel): Uri {
                    // This wrapper's class loader resolves the nested Uri class, and the result is
                    // cast back to the platform Uri type.
                    return Uri(parcel.readParcelable(Uri::class.java.classLoader) as android.net.Uri)
                }

                override fun newArray(size: Int): Array<Uri?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }
    }

    data class Url(val url: String): PhotoData(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Url> {
                override fun createFromParcel(parcel: Parcel): Url {
                    // The non-null assertion matches writeToParcel, which always writes the
                    // non-null url string.
                    return Url(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Url?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }
    }

    /**
     * Inside PhotoData the name Bitmap means this subclass, so the platform type has to be written
     * fully qualified.
     */
    data class Bitmap(val bitmap: android.graphics.Bitmap): PhotoData(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bitmap> {
                override fun createFromParcel(parcel: Parcel): Bitmap {
                    return Bitmap(parcel.readParcelable(Bitmap::class.java.classLoader) as android.graphics.Bitmap)
                }

                override fun newArray(size: Int): Array<Bitmap?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The bitmap itself goes into the parcel, so the parcel's size grows with the image.
            parcel.writeParcelable(bitmap, flags)
        }
    }
}
