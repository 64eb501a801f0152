/*
 * Lists fertility settings of three kinds, toggle rows, tappable text rows and blank spacer rows,
 * each kind with its own view type, layout and view holder. Switch changes and text row taps go
 * out through two replaceable callbacks, so the hosting screen sets those callbacks to react to
 * them. A switch change is also written back into its item, so the list stays in step with what
 * the user toggled.
 */
package com.norleria.ui.adapters.fertility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.norleria.models.domain.fertility.FertilitySettingsItem
import com.norleria.models.domain.fertility.FertilitySettingsSwitchItem
import com.norleria.models.domain.fertility.FertilitySettingsTextItem
import com.norleria.ui.R

class FertilitySettingsAdapter(private val items: List<FertilitySettingsItem>) : RecyclerView.Adapter<FertilitySettingsAdapter.FertilitySettingsViewHolder>() {
    /**
     * Called with the item, its type and the new checked state each time a switch is toggled; it
     * does nothing until replaced.
     */
    var switchSettingAction = { _: FertilitySettingsSwitchItem, _: Int, _: Boolean -> }
    /**
     * Called with the item and its type when an enabled text row is tapped; it does nothing until
     * replaced.
     */
    var textSettingAction = { _: FertilitySettingsTextItem, _: Int -> }

    /**
     * The numbers must match the branches in onCreateViewHolder: 0 is a switch row, 1 a text row,
     * and any other item type becomes a blank spacer (2).
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is FertilitySettingsSwitchItem -> 0
        is FertilitySettingsTextItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FertilitySettingsViewHolder {
        return when (viewType) {
            0 -> SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fertility_settings_switch, parent, false))
            1 -> TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fertility_settings_text, parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fertility_settings_space, parent, false))
        }
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: FertilitySettingsViewHolder, position: Int) {
        // Spacer rows fall through with nothing to bind.
        when (val item = items[position]) {
            is FertilitySettingsSwitchItem -> (holder as SwitchViewHolder).bind(item)
            is FertilitySettingsTextItem -> (holder as TextViewHolder).bind(item)
            else -> {}
        }
    }

    abstract inner class FertilitySettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyViewHolder(itemView: View) : FertilitySettingsViewHolder(itemView)
    inner class SwitchViewHolder(itemView: View) : FertilitySettingsViewHolder(itemView) {
        fun bind(switchItem: FertilitySettingsSwitchItem) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_text).setText(switchItem.titleRes)
            itemView.findViewById<SwitchCompat>(R.id.sw_value).setOnCheckedChangeListener(null)
            itemView.findViewById<SwitchCompat>(R.id.sw_value).isChecked = switchItem.checked
            itemView.findViewById<SwitchCompat>(R.id.sw_value).run {
                setOnCheckedChangeListener { _, isChecked ->
                    switchItem.checked = isChecked
                    switchSettingAction(switchItem, switchItem.type, isChecked)
                }
            }
        }
    }

    inner class TextViewHolder(itemView: View) : FertilitySettingsViewHolder(itemView) {
        fun bind(textItem: FertilitySettingsTextItem) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_text).setText(textItem.titleRes)
            // A disabled row is shown greyed out through both text views.
            itemView.findViewById<AppCompatTextView>(R.id.tv_text).isEnabled = textItem.enabled
            itemView.findViewById<AppCompatTextView>(R.id.tv_value).isEnabled = textItem.enabled
            itemView.findViewById<AppCompatTextView>(R.id.tv_value).text = textItem.text
            // The whole row is the touch target, and taps on a disabled row are ignored.
            itemView.setOnClickListener { if (textItem.enabled) textSettingAction(textItem, textItem.type) }
        }
    }
}
