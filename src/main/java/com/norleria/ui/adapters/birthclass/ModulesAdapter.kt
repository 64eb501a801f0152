/*
 * Fills a RecyclerView with a mixed list of birth-class elements: module rows, plain spacer rows
 * and ad rows. Each element's type becomes a view type code (module 0, space 1, ad 2), and
 * onCreateViewHolder uses that code to inflate the matching layout. onBindViewHolder then fills
 * the holder from the element. A module row shows two videos. Tapping either video briefly
 * disables both thumbnails and asks BirthClassActions to open the lesson. Ad rows hand their space
 * name to the ad view and send clicks to actions.ad.
 */
package com.norleria.ui.adapters.birthclass

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.actions.birthclass.BirthClassActions
import com.norleria.commons.load
import com.norleria.models.domain.birthclass.AdItem
import com.norleria.models.domain.birthclass.Module
import com.norleria.models.domain.birthclass.ModuleElement
import com.norleria.models.domain.birthclass.ModuleItem
import com.norleria.models.domain.birthclass.ModuleVideo
import com.norleria.models.domain.birthclass.SpaceItem
import com.norleria.ui.R
import com.norleria.ui.views.roundedimageview.RoundedImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ModulesAdapter(
    private val items: List<ModuleElement>,
    private val actions: BirthClassActions
) : RecyclerView.Adapter<ModulesAdapter.ModuleViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access; it is only used to format the module label
     * string.
     */
    private val resources: Resources by inject()
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The codes here must match getItemViewType. Any code other than 0 or 1 gets the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder =
        LayoutInflater
            .from(parent.context)
            .let { layoutInflater ->
                when (viewType) {
                    0 -> layoutInflater.inflate(R.layout.item_birth_class_module, parent, false).let(::ModuleItemViewHolder)
                    1 -> layoutInflater.inflate(R.layout.item_birth_class_space, parent, false).let(::SpaceItemViewHolder)
                    else -> layoutInflater.inflate(R.layout.item_birth_class_ad, parent, false).let(::AdItemViewHolder)
                }
            }

    override fun getItemCount(): Int = items.size

    /**
     * This when has no else branch, so the compiler requires it to cover every ModuleElement
     * subtype. A new element type needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ModuleItem -> 0
            is SpaceItem -> 1
            is AdItem -> 2
        }

    /**
     * SpaceItem has no branch because its row is a static layout. The casts hold only while the
     * view type codes and the holder classes stay in step.
     */
    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val item = items[position]

        when (item) {
            is ModuleItem -> (holder as ModuleItemViewHolder).bind(item.module)
            is AdItem -> (holder as AdItemViewHolder).bind(item.spaceName)
            else -> {}
        }
    }

    /**
     * Both thumbnails are disabled before the lesson is requested, so a second tap during the next
     * 500 ms is ignored. postDelayed queues the re-enable on each view's message queue.
     */
    private fun disableVideosAndLoadLesson(itemView: View, module: Module, moduleVideo: ModuleVideo) {
        itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_1).isEnabled = false
        itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_2).isEnabled = false

        actions.lesson(
            module,
            moduleVideo
        )

        // Re-enable both video thumbnails after a short delay
        itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_1).postDelayed(
            { itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_1)?.isEnabled = true },
            500
        )

        itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_2).postDelayed(
            { itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_2)?.isEnabled = true },
            500
        )
    }

    /**
     * Maps the 1-based module number to its label drawable, and any number outside 1..8 falls back
     * to the first label. For example, order 2 gives number 3 and ic_module_label_03, while order
     * 9 gives number 10 and ic_module_label_01.
     */
    private fun getModuleLabelIcon(number: Int): Int = when (number) {
        1 -> R.drawable.ic_module_label_01
        2 -> R.drawable.ic_module_label_02
        3 -> R.drawable.ic_module_label_03
        4 -> R.drawable.ic_module_label_04
        5 -> R.drawable.ic_module_label_05
        6 -> R.drawable.ic_module_label_06
        7 -> R.drawable.ic_module_label_07
        8 -> R.drawable.ic_module_label_08
        else -> R.drawable.ic_module_label_01
    }

    abstract class ModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ModuleItemViewHolder(itemView: View) : ModuleViewHolder(itemView) {
        fun bind(module: Module) {
            // order is 0-based, so the number shown is one higher. first throws
            // NoSuchElementException when no video has order 0 or 1, so every module must carry
            // both. If several videos share an order, the first one wins.
            val number = module.order + 1
            val video1 = module.videos.first { it.order == 0 }
            val video2 = module.videos.first { it.order == 1 }

            itemView.findViewById<AppCompatTextView>(R.id.tv_birth_class_module).text =
                resources.getString(R.string.im_birth_class_module, number)

            itemView.findViewById<AppCompatImageView>(R.id.iv_birth_class_module).load(getModuleLabelIcon(number))

            itemView.findViewById<AppCompatTextView>(R.id.tv_birth_class_module_title).text =
                module.title

            itemView.findViewById<AppCompatTextView>(R.id.tv_birth_class_module_video_1_description).text =
                video1.description

            // The listeners are replaced on every bind, so a recycled holder always opens videos
            // of the module it currently shows.
            itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_1).setOnClickListener {
                disableVideosAndLoadLesson(itemView, module, video1)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_birth_class_module_video_2_description).text =
                video2.description

            itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_2).setOnClickListener {
                disableVideosAndLoadLesson(itemView, module, video2)
            }

            itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_1).load(
                video1.thumbnailUrl
            )

            itemView.findViewById<RoundedImageView>(R.id.iv_birth_class_module_video_2).load(
                video2.thumbnailUrl
            )
        }
    }

    /**
     * Spacer rows only need their inflated layout and have nothing to bind.
     */
    inner class SpaceItemViewHolder(itemView: View) : ModuleViewHolder(itemView)

    inner class AdItemViewHolder(itemView: View) : ModuleViewHolder(itemView) {
        fun bind(spaceName: String) {
            // The AdImageView sits inside the i_birth_class_ad layout, so it is found through that
            // view on each bind.
            itemView.findViewById<View>(R.id.i_birth_class_ad).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(spaceName)

            itemView.findViewById<View>(R.id.i_birth_class_ad).findViewById<AdImageView>(R.id.iv_ads).clickAction = actions::ad
        }
    }
}
