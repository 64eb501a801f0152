/*
 * Loads an image into the given ImageView with Glide. When run it sets the scale type and builds a
 * request only for supported source types. It then posts a ToolbarAltLoadIntoRunnable, which calls
 * into() on the view's queue. A null or unsupported source leaves the view untouched.
 */
package com.norleria.ui.community.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.io.File

internal class ToolbarAltLoadRunnable(
    private val imageView: ImageView,
    private val src: Any?,
): Runnable {
    override fun run() {
        // CENTER_CROP survives; every other scale type becomes CENTER_INSIDE.
        if(imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        val manager = Glide.with(imageView)

        val reqBuilder: RequestBuilder<Drawable>? = when(src) {
            is Uri -> manager.load(src)
            is File -> manager.load(src)
            is Bitmap -> manager.load(src)
            is String -> manager.load(src)
            is Int -> manager.load(src)
            is Drawable -> manager.load(src)
            else -> null
        }

        if(reqBuilder != null) {
            imageView.post(
                ToolbarAltLoadIntoRunnable(
                    reqBuilder,
                    imageView
                )
            )
        }
    }
}
