/*
 * Callback for a photo given as a Uri. It loads the image into imageView through SetImageUriLoader
 * and makes rootView open that Uri when tapped.
 */
package com.norleria.ui.community.adapters

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.norleria.commons.getActivity
import kotlin.jvm.internal.Lambda

internal class SetImageUriLambda(
    private val imageView: ImageView,
    private val rootView: View,
    private val chatAdapter: ChatAdapter,
    private val clickRect: Rect
) : Lambda<Unit>(1), Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        getActivity(imageView.context)?.let {
            // The load is skipped if the activity is missing, finishing or destroyed, yet the
            // click listener below is set in every case.
            if (!it.isFinishing && !it.isDestroyed) it.runOnUiThread(
                SetImageUriLoader(imageView, uri)
            )
        }

        rootView.setOnClickListener {
            chatAdapter.actions.openPhoto(uri, clickRect)
        }
    }
}
