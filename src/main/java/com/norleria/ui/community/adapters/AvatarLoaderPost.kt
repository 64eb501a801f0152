/*
 * Second step of AvatarLoader: starts the posted request into the target view, with its
 * placeholder and error image.
 */
package com.norleria.ui.community.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import kotlin.jvm.internal.Ref

class AvatarLoaderPost(
    private val reqBuilder: Ref.ObjectRef<RequestBuilder<Drawable>>,
    private val target: ImageView
) : Runnable {
    override fun run() {
        reqBuilder.element.into(target)
    }
}
