/*
 * Loads a chat avatar into an ImageView through Glide. A drawable chosen by gender serves both as
 * the placeholder while loading and as the image shown on failure. run() builds the request on the
 * calling thread and posts AvatarLoaderPost, which starts it into the view. Unlike LoadImageTask,
 * no crop or corner transform is applied.
 */
package com.norleria.ui.community.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import java.io.File

class AvatarLoader(
    private val target: ImageView,
    private val src: Any, // Uri, File, Bitmap, String, resource id or Drawable
    private val gender: GenderType
) : Runnable {
    override fun run() {
        // Any scale type other than CENTER_CROP is reset to CENTER_INSIDE
        if (target.scaleType != ImageView.ScaleType.CENTER_CROP) target.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val req = Glide.with(target)
            .let {
                // An unsupported src yields null, which skips the gender step below and leaves the
                // view with no request and no placeholder.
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
            ?.let {
                // Male and Female each get their own drawable, and the same one is used as both
                // placeholder and error image.
                when (gender) {
                    GenderType.Male -> it.placeholder(R.drawable.ic_avatar_chat_male)
                        .error(R.drawable.ic_avatar_chat_male)
                    GenderType.Female -> it.placeholder(R.drawable.ic_avatar_chat_female)
                        .error(R.drawable.ic_avatar_chat_female)
                }
            }
        if (req != null) {
            target.post(AvatarLoaderPost(req, target))
        }
    }
}
