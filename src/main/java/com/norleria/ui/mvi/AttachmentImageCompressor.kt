/*
 * Compresses the bitmap to a byte array inside a suspending call, then hands those bytes to the
 * stored callback.
 */
package com.norleria.ui.mvi

import android.graphics.Bitmap
import com.norleria.business.compressBitmapAsByteArray

class AttachmentImageCompressor(
    private val bitmap: Bitmap,
    private val setImageCallback: (ByteArray) -> Unit
) {
    suspend operator fun invoke() {
        val imageByteArray = compressBitmapAsByteArray(bitmap)
        setImageCallback(imageByteArray)
    }
}
