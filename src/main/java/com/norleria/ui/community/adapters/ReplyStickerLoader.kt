/*
 * Loads src into an ImageView with Glide when run as a Runnable. run picks the Glide load overload
 * from the runtime type of src and queues the into call on the view's message queue.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

class ReplyStickerLoader(
    private val target: ImageView,
    private val src: Any?
) : Runnable {
    override fun run() {
        // Any scale type except CENTER_CROP, such as FIT_XY, becomes CENTER_INSIDE.
        if (target.scaleType != ImageView.ScaleType.CENTER_CROP) {
            target.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        val glide = Glide.with(target)

        val rb = when (src) {
            is Uri -> {
                glide.load(src)
            }
            is File -> {
                glide.load(src)
            }
            is Bitmap -> {
                glide.load(src)
            }
            is String -> {
                glide.load(src)
            }
            is Int -> {
                glide.load(src)
            }
            is Drawable -> {
                glide.load(src)
            }
            else -> {
                null
            }
        }

        if (rb != null) {
            target.post {
                rb.into(target)
            }
        }
    }
}
