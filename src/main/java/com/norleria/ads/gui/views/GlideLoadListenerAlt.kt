/*
 * Bridges Glide's RequestListener to a failure callback, which gets the possibly null
 * GlideException, and to a success callback, which gets nothing.
 */
package com.norleria.ads.gui.views

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Listener for glide image load, returns failure or success
 */
internal class GlideLoadListenerAlt(
    private val failure: (GlideException?) -> Unit,
    private val success: () -> Unit
) : RequestListener<Any> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Any>?,
        isFirstResource: Boolean
    ): Boolean {
        failure.invoke(e)
        // False leaves Glide's normal failure handling on the target in place after failure runs.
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
        // False keeps Glide's default step of setting the resource on the target.
        return false
    }
}
