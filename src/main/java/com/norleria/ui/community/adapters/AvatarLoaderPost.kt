/*
 * Second step of AvatarLoader: starts the posted request into the target view, with its
 * placeholder and error image.
 */
package com.norleria.ui.community.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

class AvatarLoaderPost(
    private val reqBuilder: RequestBuilder<Drawable>,
    private val target: ImageView
) : Runnable {
    override fun run() {
        reqBuilder.into(target)
    }
}
