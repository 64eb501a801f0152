/*
 * Builds a fixed list of profile setting rows once, from the online and showUsername flags given
 * to the constructor. Each row shows a label, a leading icon and a trailing arrow. bind looks up
 * the text and icon through ProfileSettingResources.fromType, and a tap sends the row's
 * ProfileSettingType to actions.setting.
 */
package com.norleria.ui.adapters.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.profile.ProfileActions
import com.norleria.models.enums.ProfileSettingType
import com.norleria.ui.R
import com.norleria.ui.resources.profile.ProfileSettingResources
import kotlinx.android.synthetic.main.item_profile_setting.view.*

class ProfileSettingsAdapter(
    online: Boolean,
    showUsername: Boolean,
    private val actions: ProfileActions
) : RecyclerView.Adapter<ProfileSettingsAdapter.ProfileSettingViewHolder>() {

    // Online with showUsername gives six rows in this order: Photo, Username, Phone, Email,
    // Password, Notifications. Online without it gives five, and offline gives only Notifications.
    // The flags are read only here, so changing them requires a new adapter.
    private val items: List<ProfileSettingType> = if (online) {
        mutableListOf<ProfileSettingType>().apply {
            add(ProfileSettingType.Photo)
            if (showUsername) {
                add(ProfileSettingType.Username)
            }
            add(ProfileSettingType.Phone)
            add(ProfileSettingType.Email)
            add(ProfileSettingType.Password)
            add(ProfileSettingType.Notifications)
        }
    } else {
        listOf(ProfileSettingType.Notifications)
    }

    inner class ProfileSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(setting: ProfileSettingType) {
            val res = itemView.resources
            val settingRes = ProfileSettingResources.fromType(setting)

            // Set on every bind so that a recycled row reports the setting it now shows.
            itemView.setOnClickListener {
                actions.setting(setting)
            }

            itemView.tv_profile_setting.setText(settingRes.textRes)
            val settingIcon = ResourcesCompat.getDrawable(res, settingRes.iconRes, null)
            val nextIcon = ResourcesCompat.getDrawable(res, R.drawable.ic_small_arrow, null)
            // The intrinsic-bounds variant sizes each drawable by itself, so no bounds need
            // setting here. The setting icon goes on the left and the arrow on the right.
            itemView.tv_profile_setting.setCompoundDrawablesWithIntrinsicBounds(settingIcon, null, nextIcon, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_profile_setting, parent, false)
        return ProfileSettingViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    // position indexes the list built at construction, which is never changed afterwards.
    override fun onBindViewHolder(holder: ProfileSettingViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }
}
