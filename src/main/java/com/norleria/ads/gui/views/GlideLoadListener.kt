/*
 * Adapts two Kotlin callbacks to Glide's RequestListener. A failed load passes its possibly null
 * GlideException to failure. A finished load calls success with no arguments.
 */
package com.norleria.ads.gui.views

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Listener for glide image load, returns failure or success
 */
internal class GlideLoadListener(
    private val failure: (GlideException?) -> Unit,
    private val success: () -> Unit
) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        failure.invoke(e)
        // Returning false tells Glide the failure is not consumed, so the target is still notified
        // as usual.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        success.invoke()
        // False here as well, so Glide still hands the resource to the target after success runs.
        return false
    }
}
