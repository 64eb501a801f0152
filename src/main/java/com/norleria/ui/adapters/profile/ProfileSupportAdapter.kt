/*
 * Shows the profile support rows in a fixed order that is chosen once from the online flag, each
 * row being a single text label. bind gets the label through ProfileSupportResources.fromType, and
 * a tap sends the row's ProfileSupportType to actions.support.
 */
package com.norleria.ui.adapters.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.profile.ProfileActions
import com.norleria.models.enums.ProfileSupportType
import com.norleria.ui.R
import com.norleria.ui.resources.profile.ProfileSupportResources
import kotlinx.android.synthetic.main.item_profile_support.view.*

class ProfileSupportAdapter(
    online: Boolean,
    private val actions: ProfileActions
) : RecyclerView.Adapter<ProfileSupportAdapter.ProfileSupportViewHolder>() {

    // Online gives five rows, and offline gives four, which are the same rows without
    // ChangeConsensus. The order listed here is the order shown on screen.
    private val items: List<ProfileSupportType> = if (online) {
        listOf(
            ProfileSupportType.ContactSupport,
            ProfileSupportType.Faq,
            ProfileSupportType.Privacy,
            ProfileSupportType.ChangeConsensus,
            ProfileSupportType.Credits
        )
    } else {
        listOf(
            ProfileSupportType.ContactSupport,
            ProfileSupportType.Faq,
            ProfileSupportType.Privacy,
            ProfileSupportType.Credits
        )
    }

    inner class ProfileSupportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(supportType: ProfileSupportType) {
            val supportRes = ProfileSupportResources.fromType(supportType)

            // Reassigned on every bind so that a recycled row reports the support type it
            // currently shows.
            itemView.setOnClickListener {
                actions.support(supportType)
            }

            // Only the text is set, so unlike the settings rows these carry no icons.
            itemView.tv_profile_support.setText(supportRes.textRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSupportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_profile_support, parent, false)
        return ProfileSupportViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    // position always falls within the list chosen at construction, since the adapter never alters
    // it.
    override fun onBindViewHolder(holder: ProfileSupportViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }
}
