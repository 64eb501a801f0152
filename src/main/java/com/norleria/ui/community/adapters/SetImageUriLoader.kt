/*
 * Plain two-step Glide load with no transform. run() picks a load overload from the runtime type
 * of src, then posts SetImageUriLoaderPost so the request is started into the view from its message
 * queue.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

class SetImageUriLoader(
    private val target: ImageView,
    private val src: Any // Uri, File, Bitmap, String, resource id or Drawable
) : Runnable {

    override fun run() {
        // Any scale type other than CENTER_CROP is reset to CENTER_INSIDE
        if (target.scaleType != ImageView.ScaleType.CENTER_CROP) target.scaleType = ImageView.ScaleType.CENTER_INSIDE

        val req = Glide.with(target).let {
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
        // A null request means src matched no listed type, so nothing is posted and the view is
        // left as it was.
        if (req != null) {
            target.post(SetImageUriLoaderPost(req, target))
        }
    }
}
