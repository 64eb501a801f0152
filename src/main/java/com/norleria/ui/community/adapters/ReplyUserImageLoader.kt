/*
 * Loads a user image from src into an ImageView with Glide when run as a Runnable. It uses the
 * same type dispatch and scale rule as the sticker loaders but adds a fallback avatar.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.ui.R
import java.io.File

class ReplyUserImageLoader(
    private val target: ImageView,
    private val src: Any?
) : Runnable {
    override fun run() {
        // CENTER_CROP stays, and any other scale type becomes CENTER_INSIDE.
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
                // A null or unlisted src type skips the fallback too, so no avatar is shown.
                null
            }
        }

        if (rb != null) {
            // The avatar drawable shows while loading and replaces a failed load.
            val request = rb
                .placeholder(R.drawable.ic_avatar_chat_female)
                .error(R.drawable.ic_avatar_chat_female)
            target.post {
                request.into(target)
            }
        }
    }
}
