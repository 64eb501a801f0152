/*
 * Lists PregnancyHistoryElement values as rows with an icon and a name, both looked up through
 * PregnancyHistoryElementResources.fromType, and passes a tapped element to
 * PregnancyDetailActions.history. Binding loads the icon with Glide only while the hosting
 * activity is alive. The Glide load overload is chosen by the runtime type of the icon value.
 */
package com.norleria.ui.adapters.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.norleria.business.actions.pregnancy.PregnancyDetailActions
import com.norleria.commons.getActivity
import com.norleria.models.enums.PregnancyHistoryElement
import com.norleria.ui.R
import com.norleria.ui.resources.pregnancy.PregnancyHistoryElementResources

import java.io.File

class PregnancyDetailHistoryAdapter(
    private val items: List<PregnancyHistoryElement>,
    private val actions: PregnancyDetailActions
) : RecyclerView.Adapter<PregnancyDetailHistoryAdapter.DetailHistoryViewModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHistoryViewModel {
        return DetailHistoryViewModel(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pregnancy_detail_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DetailHistoryViewModel, position: Int) {
        holder.bind(items[position])
    }

    inner class DetailHistoryViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(element: PregnancyHistoryElement) {
            // One lookup supplies both iconRes for the image and textRes for the name below.
            val resources = PregnancyHistoryElementResources.fromType(element)


            itemView.setOnClickListener { actions.history(element) }


            //<editor-fold desc="Image">
            val imageView: ImageView =
                itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_detail_history_icon)
            // Typed as Any? so the when below can pick the matching Glide load overload; an Int
            // goes to load(Int), which Glide treats as a resource id.
            val src: Any? = resources.iconRes
            // If no activity is found, or it is finishing or destroyed, nothing is loaded and the
            // row keeps whatever image the recycled view already had.
            val activity = getActivity(imageView.context)
            // Загрузка только пока активити жива
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // Any scale type other than CENTER_CROP is switched to CENTER_INSIDE;
                    // CENTER_CROP is left as it is.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val manager = Glide.with(imageView)
                    // Null for any type not listed, for example a Long, so no request is made and
                    // the image is left unchanged.
                    val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        // Queues the into call on the view's message queue instead of starting the
                        // load immediately inside runOnUiThread.
                        imageView.post { reqBuilder.into(imageView) }
                    }
                }
            }
            //</editor-fold>

            // Название элемента истории
            itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_detail_history_name).setText(
                resources.textRes
            )
        }
    }
}
