/*
 * Loads an image source into an ImageView through Glide, center-cropped and then given rounded
 * corners, in two steps. run() builds the request and posts a ShowRequestRunnable to the view,
 * which calls into() later from the view's message queue. A source of an unsupported type builds
 * no request, so nothing is posted and the view keeps its current image.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norleria.commons.dp
import java.io.File

class LoadImageTask(
    private val target: ImageView,
    private val src: Any
) : Runnable {
    override fun run() {
        // Any scale type other than CENTER_CROP is reset to CENTER_INSIDE
        if (target.scaleType != ImageView.ScaleType.CENTER_CROP) target.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val req = Glide.with(target)
            .let {
                // Each branch calls the matching load overload, and an Int is loaded as a resource
                // id.
                when (src) {
                    is Uri -> it.load(src)
                    is File -> it.load(src)
                    is Bitmap -> it.load(src)
                    is String -> it.load(src)
                    is Int -> it.load(src)
                    is Drawable -> it.load(src)
                    else -> null
                }
            }
            ?.transform(CenterCrop(), RoundedCorners(5.dp()))
        if (req != null) {
            target.post(ShowRequestRunnable(req, target))
        }
    }
}
