/*
 * Second step of MyMessagePendingIconLoader: starts loading the request it is given into the
 * target view.
 */
package com.norleria.ui.community.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

class MyMessagePendingIconLoaderPost(
    private val reqBuilder: RequestBuilder<Drawable>,
    private val target: ImageView
) : Runnable {
    override fun run() {
        reqBuilder.into(target)
    }
}
