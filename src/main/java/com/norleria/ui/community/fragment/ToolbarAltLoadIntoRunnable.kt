/*
 * Applies a prepared Glide request to its ImageView when run. ToolbarAltLoadRunnable posts it
 * through the view's message queue.
 */
package com.norleria.ui.community.fragment

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

internal class ToolbarAltLoadIntoRunnable(
    private val reqBuilder: RequestBuilder<Drawable>,
    private val imageView: ImageView,
): Runnable {
    override fun run() {
        reqBuilder.into(imageView)
    }
}
