/*
 * Serves as a callback that takes a Sticker and shows its imageUrl in stickerView with Glide.
 * invoke finds the activity from the view's context. If that activity is neither finishing nor
 * destroyed, it moves to the UI thread, normalizes the scale type, picks the Glide load overload
 * by the runtime type of the URL value, and posts the into call to the view's queue.
 */
package com.norleria.ui.community.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.commons.getActivity
import com.norleria.models.domain.community.Sticker
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File

//Sticker loader
internal class ReplyStickerCallback(
    private val stickerView: ImageView
) : (Sticker) -> Unit {
    override fun invoke(sticker: Sticker) {
        val imgSrc: Any? = sticker.imageUrl

        val conText = stickerView.context
        // Load only while the hosting activity is still alive
        val activity = getActivity(conText)
        // A null activity also skips loading, so a view outside an activity context shows nothing.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // CENTER_CROP is kept, and every other scale type becomes CENTER_INSIDE.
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
                        glide.load(imgSrc)
                    }
                    is Drawable -> {
                        glide.load(imgSrc)
                    }
                    else -> {
                        null
                    }
                }

                if (rb != null) {
                    stickerView.post {
                        rb.into(stickerView)
                    }
                }
            }
        }
    }
}
