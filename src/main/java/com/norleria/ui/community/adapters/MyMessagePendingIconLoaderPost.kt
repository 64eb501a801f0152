/*
 * Second step of MyMessagePendingIconLoader: reads the request out of the shared ObjectRef and
 * starts loading it into the target view.
 */
package com.norleria.ui.community.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import kotlin.jvm.internal.Ref

class MyMessagePendingIconLoaderPost(
    private val reqBuilder: Ref.ObjectRef<RequestBuilder<Drawable>>,
    private val target: ImageView
) : Runnable {
    override fun run() {
        reqBuilder.element.into(target)
    }
}
