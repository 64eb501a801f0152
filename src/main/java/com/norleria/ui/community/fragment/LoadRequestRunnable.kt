/*
 * Runnable that loads a Glide request into an image view; the request is read from the ObjectRef
 * only at run time, so an assignment made before then still takes effect.
 */
package com.norleria.ui.community.fragment

import android.widget.ImageView

import com.bumptech.glide.RequestBuilder

import kotlin.jvm.internal.Ref

class LoadRequestRunnable(private val reqBuilder: Ref.ObjectRef<*>, private val view: ImageView) : Runnable {
	override fun run() {
		(reqBuilder.element as RequestBuilder<*>).into(view)
	}

}
