/*
 * Shows the suitcase presets a user can choose from, one item_add_suitcase card for each
 * SuitcasePreset, tinted with the preset's color. bind fills the card from the preset and passes
 * the preset to the preset callback when the card is tapped. The caller decides what choosing a
 * preset does.
 */
package com.norleria.ui.adapters.pregnancy.tools.suitcase

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.ui.R

class SuitcasePresetAdapter(
    val items: List<SuitcasePreset>,
    val preset: (SuitcasePreset) -> Unit
)
    : RecyclerView.Adapter<SuitcasePresetAdapter.SuitcasePresetViewHolder>() {
    inner class SuitcasePresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(suitcasePreset: SuitcasePreset) {
            val resources = itemView.resources

            // The same colorHex is parsed three times: for the card background, the type text and
            // the element-count badge. It must be a string that Color.parseColor accepts, or
            // binding throws.
            itemView.findViewById<AppCompatImageView>(R.id.iv_add_suitcase_background)
                .supportBackgroundTintList =
                ColorStateList.valueOf(Color.parseColor(suitcasePreset.colorHex))
            itemView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_type)
                .setTextColor(Color.parseColor(suitcasePreset.colorHex))
            itemView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_elements)
                .supportBackgroundTintList =
                ColorStateList.valueOf(Color.parseColor(suitcasePreset.colorHex))
            // Only the number of elements is shown. For example, a preset with 12 elements passes
            // 12 as the single argument of im_add_suitcase_elements.
            itemView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_elements).text =
                resources.getString(
                    R.string.im_add_suitcase_elements,
                    suitcasePreset.elements.size
                )
            itemView.findViewById<AppCompatTextView>(R.id.tv_add_suitcase_preset).text =
                suitcasePreset.name

            // The listener is replaced on each bind, so a recycled card hands the callback the
            // preset it currently shows.
            itemView.setOnClickListener { preset.invoke(suitcasePreset) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuitcasePresetViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_suitcase, parent, false)
        return SuitcasePresetViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SuitcasePresetViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
