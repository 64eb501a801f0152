/*
 * Callback for a photo given as a URL string. It loads the image into imageView through
 * SetImageStringLoader and makes rootView open that photo when tapped.
 */
package com.norleria.ui.community.adapters

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import com.norleria.commons.getActivity
import kotlin.jvm.internal.Lambda

internal class SetImageStringLambda(
    private val imageView: ImageView,
    private val rootView: View,
    private val chatAdapter: ChatAdapter,
    private val clickRect: Rect
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(url: String) {
        getActivity(imageView.context)?.let {
            // No load starts if the activity can't be found or is finishing or destroyed, but the
            // click listener below is still set.
            if (!it.isFinishing && !it.isDestroyed) it.runOnUiThread(
                SetImageStringLoader(imageView, url)
            )
        }

        rootView.setOnClickListener {
            chatAdapter.actions.openPhoto(url, clickRect)
        }
    }
}
