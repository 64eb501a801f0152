/*
 * Acts as a Sticker callback that shows the sticker's imageUrl in stickerView through Glide. It
 * first checks that the activity behind the view's context exists and is neither finishing nor
 * destroyed. It then runs on the UI thread: it forces any non-CENTER_CROP scale type to
 * CENTER_INSIDE, chooses the Glide load overload by the runtime type of imageUrl, and posts the
 * into call to the view.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.commons.getActivity
import com.norleria.models.domain.community.Sticker
import java.io.File

//Sticker loader
internal class StickerCallback(
    private val stickerView: ImageView
) : (Sticker) -> Unit {
    override fun invoke(sticker: Sticker) {
        val imgSrc: Any? = sticker.imageUrl

        val conText = stickerView.context
        // Load only while the hosting activity is still alive
        val activity = getActivity(conText)
        // If getActivity returns null, the call is dropped without any effect.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                if (stickerView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                    stickerView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val glide = Glide.with(stickerView)

                val rb = when (imgSrc) {
                    is Uri -> {
                        glide.load(imgSrc)
                    }
                    is File -> {
                        glide.load(imgSrc)
                    }
                    is Bitmap -> {
                        glide.load(imgSrc)
                    }
                    is String -> {
                        glide.load(imgSrc)
                    }
                    is Int -> {
                        // An Int goes to Glide's resource-id overload.
                        glide.load(imgSrc)
                    }
                    is Drawable -> {
                        glide.load(imgSrc)
                    }
                    else -> {
                        null
                    }
                }

                // rb is null for a null imageUrl or an unlisted type, which leaves the view
                // unchanged.
                if (rb != null) {
                    stickerView.post {
                        rb.into(stickerView)
                    }
                }
            }
        }
    }
}
