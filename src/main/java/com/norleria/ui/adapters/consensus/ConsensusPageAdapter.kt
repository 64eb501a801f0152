/*
 * Shows a fixed sequence of three consent pages in a RecyclerView and sends the no, yes and
 * privacy taps to the shared ConsensusV5Actions. onBindViewHolder passes each page type to its
 * holder. The holder looks up the page's texts and image through ConsensusPageResources and then
 * wires the buttons. The adapter keeps the RecyclerView it is attached to, so setInputEnabled can
 * later reach a bound holder and toggle its two buttons.
 */
package com.norleria.ui.adapters.consensus

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.actions.consensus.ConsensusV5Actions
import com.norleria.commons.getActivity
import com.norleria.models.enums.ConsensusPage
import com.norleria.ui.R
import com.norleria.ui.databinding.LayoutConsensusPageBinding
import com.norleria.ui.resources.consensus.ConsensusPageResources
import com.norleria.ui.underline
import java.io.File

class ConsensusPageAdapter(
    val consensusV5Actions: ConsensusV5Actions
) : RecyclerView.Adapter<ConsensusPageAdapter.ConsensusPageViewHolder>() {
    /**
     * The order of this list sets the page order and the count of three from getItemCount;
     * position 0 is DirectAndThirds.
     */
    private val items = listOf(ConsensusPage.DirectAndThirds, ConsensusPage.Thirds, ConsensusPage.Profiling)
    /**
     * Stays null until onAttachedToRecyclerView runs, so setInputEnabled does nothing before
     * attachment.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsensusPageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_consensus_page, parent, false)
        return ConsensusPageViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ConsensusPageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Looks up the holder bound at adapter position page; with no RecyclerView or no such
     * holder it returns without changes.
     */
    fun setInputEnabled(page: Int, enabled: Boolean) {
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(page) ?: return
        if (viewHolder is ConsensusPageViewHolder) {
            viewHolder.setInputEnabled(enabled)
        }
    }

    inner class ConsensusPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(page: ConsensusPage) {
            val pageRes = ConsensusPageResources.fromType(page)
            val consensusUIBinding = LayoutConsensusPageBinding.bind(itemView)
            consensusUIBinding.tvConsensusPageTitle.setText(pageRes.titleRes)
            consensusUIBinding.tvConsensusPageShortDescription.setText(pageRes.shortDescriptionRes)
            consensusUIBinding.tvConsensusPageLongDescription.setText(pageRes.longDescriptionRes)

            // Load the image with Glide only while the hosting activity is still alive
            val imageView: ImageView = consensusUIBinding.ivConsensusPageImage
            // Typed as Any?, so the when below picks Glide's load overload by runtime type; null
            // or any other type gives no request and leaves the image untouched.
            val src: Any? = pageRes.imageRes
            val activity = getActivity(imageView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type that is already set is kept; any other is replaced
                    // by CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestManager = Glide.with(imageView)
                    val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                        is Uri -> requestManager.load(src)
                        is File -> requestManager.load(src)
                        is Bitmap -> requestManager.load(src)
                        is String -> requestManager.load(src)
                        is Int -> requestManager.load(src)
                        is Drawable -> requestManager.load(src)
                        else -> null
                    }
                    if (reqBuilder != null) {
                        // into() is deferred to a later message on the view's queue instead of
                        // running at once.
                        imageView.post { reqBuilder.into(imageView) }
                    }
                }
            }

            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // does not stack callbacks.
            consensusUIBinding.btConsensusPageKo.setOnClickListener { consensusV5Actions.no() }
            consensusUIBinding.btConsensusPageOk.setOnClickListener { consensusV5Actions.yes() }
            consensusUIBinding.tvConsensusPageReadPrivacy.setOnClickListener { consensusV5Actions.privacy() }
            consensusUIBinding.tvConsensusPageReadPrivacy.underline()
        }

        fun setInputEnabled(inputEnabled: Boolean) {
            // Rebinds the layout from itemView rather than keeping a field; only the two buttons
            // change, and the privacy link stays clickable.
            val consensusUIBinding = LayoutConsensusPageBinding.bind(itemView)
            consensusUIBinding.btConsensusPageKo.isEnabled = inputEnabled
            consensusUIBinding.btConsensusPageOk.isEnabled = inputEnabled
        }
    }
}
