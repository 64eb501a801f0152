/*
 * Waits on Glide's submit().get() for a Drawable, then returns it after switching to
 * Dispatchers.Main.
 */
package com.norleria.ads.gui.views

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load image using coroutine and return result on UI thread
 */
internal suspend fun RequestBuilder<Drawable>.loadImageCopy(): Drawable? {
    // Glide rejects get() on the main thread, so the caller's context must be a background one.
    val drawable = submit().get()
    return withContext(Dispatchers.Main) { drawable }
}
