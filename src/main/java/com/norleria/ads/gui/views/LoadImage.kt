/*
 * Loads a Drawable by blocking on Glide's submit().get(), then returns the result from the main
 * dispatcher.
 */
package com.norleria.ads.gui.views

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load image using coroutine and return result on UI thread
 */
internal suspend fun RequestBuilder<Drawable>.loadImage(): Drawable? {
    // get() waits for the load and must not run on the main thread.
    val drawable = submit().get()
    return withContext(Dispatchers.Main) { drawable }
}
