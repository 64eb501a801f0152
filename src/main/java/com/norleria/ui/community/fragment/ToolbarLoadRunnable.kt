/*
 * Loads an image into the given ImageView with Glide. On run it adjusts the scale type and builds
 * a request for the source when its type is supported. It then posts a ToolbarAltLoadIntoRunnable
 * carrying that request to the view's message queue. A null source or any other type posts
 * nothing.
 */
package com.norleria.ui.community.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.io.File

internal class ToolbarLoadRunnable(
    private val imageView: ImageView,
    private val src: Any?,
): Runnable {
    override fun run() {
        // Any scale type other than CENTER_CROP is replaced by CENTER_INSIDE, so CENTER_CROP is
        // the only type kept.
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
