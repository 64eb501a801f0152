/*
 * Binds a Pharmap dashboard card from the first entry of its details. The card and its
 * ntDashboardPharmap view are registered with the native logic provider under the item's index.
 * The entry's image is loaded through Glide, with a fallback drawable if loading fails. A long
 * touch calls click() on ntDashboardPharmap before running the constructor's action.
 */
package com.norleria.ui.items.dashboardV2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.carosello.native_tracking.ui.NativeLogicProvider
import com.norleria.commons.getActivity
import com.norleria.imamma.NativeTrackingEvents
import com.norleria.models.domain.dashboardV2.Pharmap
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemDashboardPharmapBinding
import com.norleria.ui.utils.animation.LongTouchAnimation
import org.koin.core.component.KoinComponent
import java.io.File

@Suppress("UNCHECKED_CAST")
class PharmapItem(
    private val nativeLogicProvider: NativeLogicProvider,
    pharmap: Pharmap,
    private val action: () -> Unit,

    ) : DashboardItem<Pharmap>(pharmap, R.layout.item_dashboard_pharmap),
    KoinComponent {

    override fun bind() {

        val pharmap = detail ?: return

        // Only the first details entry is shown. With an empty list, bind returns before tracking,
        // image loading or touch handling is set up.
        val detail = pharmap.details.firstOrNull() ?: return

        ItemDashboardPharmapBinding.bind(itemView).apply {
            nativeLogicProvider.initFor(
                pharmap.index,
                this@PharmapItem.root,
                ntDashboardPharmap,
                NativeTrackingEvents.CardPharmap.value
            )

            // Load the image only while the hosting activity is still alive
            val view: ImageView = ivDashboardPharmap
            val image: Any? = detail.image
            val activity = getActivity(view.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type is kept, and any other is replaced with
                    // CENTER_INSIDE.
                    if (view.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(view)
                    // Glide's load overloads need a static type, so the untyped image is
                    // dispatched by its runtime class. Any other type, including null, returns
                    // without loading anything.
                    var request = when (image) {
                        is Uri -> manager.load(image)
                        is File -> manager.load(image)
                        is Bitmap -> manager.load(image)
                        is String -> manager.load(image)
                        is Int -> manager.load(image)
                        is Drawable -> manager.load(image)
                        else -> null
                    } ?: return@runOnUiThread
                    request = request.error(R.drawable.ic_dashboard_pharmap)
                    view.post { request.into(view) }
                }
            }

            LongTouchAnimation(root,
                clickAction = {
                    ntDashboardPharmap.click()
                    action.invoke()
                })
        }
    }

    override fun sameAs(other: Pharmap?): Boolean {
        // A missing image counts as an empty string, so two Pharmaps whose first entries both lack
        // an image compare as the same.
        return (detail?.details?.firstOrNull()?.image ?: "").contentEquals(other?.details?.firstOrNull()?.image ?: "") ||
                detail == other
    }
}
