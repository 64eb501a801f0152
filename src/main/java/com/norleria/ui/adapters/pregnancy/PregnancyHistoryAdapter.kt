/*
 * Shows a fixed list of pregnancies as tappable rows, and a tap passes that pregnancy's localId to
 * actions.pregnancy. onCreateViewHolder inflates one row layout, and onBindViewHolder hands the
 * item at that position to PregnancyViewHolder.bind. bind sets every view in the row on each call,
 * so a recycled row never keeps the icon, colours, texts or listener of the pregnancy it showed
 * before. The row title comes from names(), and falls back to a label for the pregnancy type when
 * no child name is set.
 */
package com.norleria.ui.adapters.pregnancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.business.actions.pregnancy.PregnancyHistoryActions
import com.norleria.commons.getActivity
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import org.threeten.bp.format.DateTimeFormatter

class PregnancyHistoryAdapter(
    private val items: List<Pregnancy>,
    private val actions: PregnancyHistoryActions
) :
    RecyclerView.Adapter<PregnancyHistoryAdapter.PregnancyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PregnancyViewHolder {
        return PregnancyViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_pregnancy_history, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PregnancyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PregnancyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(pregnancy: Pregnancy) {
            val resources = itemView.resources

            // The listener is replaced on every bind, so it always reports the pregnancy currently
            // bound to this row rather than an earlier one.
            itemView.setOnClickListener {
                actions.pregnancy(pregnancy.localId)
            }

            // Only Single gets the single icon; every other type, including None, Unknown and
            // null, gets the twins icon.
            val iconSource = if (pregnancy.pregnancyType == PregnancyType.Single) {
                R.drawable.dw_single_09
            } else {
                R.drawable.dw_twins_09
            }

            val iconView: ImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_history_icon)
            // Load the icon with Glide only while the hosting activity is still alive
            val activity = getActivity(iconView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type is kept as it is, and any other scale type becomes
                    // CENTER_INSIDE before the drawable is loaded.
                    if (iconView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestBuilder = Glide.with(iconView).load(iconSource)
                    // The request is built inside the runOnUiThread block, but into() runs later
                    // from the view's message queue, after this block has returned.
                    iconView.post { requestBuilder.into(iconView) }
                }
            }

            // Both branches set the same five properties, so a recycled row always ends up in one
            // consistent state. Abortion rows show the abortion marker instead of the type icon, a
            // disabled state text and a gray name, while all other rows show the icon, an enabled
            // birth text and a black name.
            if (pregnancy.endReason == PregnancyEndReason.Abortion) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_history_abortion).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_history_icon).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_state)
                    .setText(R.string.im_pregnancy_history_abortion)
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_state).isEnabled =
                    false
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_name)
                    .setTextColor(resources.getColor(R.color.im_gray_68, null))
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_history_abortion).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.iv_pregnancy_history_icon).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_state)
                    .setText(R.string.im_pregnancy_history_birth)
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_state).isEnabled =
                    true
                itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_name)
                    .setTextColor(resources.getColor(R.color.im_black, null))
            }

            var names = names(pregnancy)

            // For example, homozygous twins with no child names get the homozygous twins label,
            // and None, Unknown or a null type leave the title empty.
            if (names.isEmpty()) {
                names = when (pregnancy.pregnancyType) {
                    PregnancyType.None, PregnancyType.Unknown -> ""
                    PregnancyType.Single -> resources.getString(R.string.im_pregnancy_history_type_single)
                    PregnancyType.TwinHeterozygous ->
                        resources.getString(R.string.im_pregnancy_history_type_twins_heterozygous)
                    PregnancyType.TwinHomozygous ->
                        resources.getString(R.string.im_pregnancy_history_type_twins_homozygous)
                    null -> ""
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_name).text = names

            // Both dates use day/month/year, so a start on 3 March 2021 shows "03/03/2021". A null
            // endDate yields null, which TextView shows as empty text.
            itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_begin_value).text =
                pregnancy.startDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            itemView.findViewById<AppCompatTextView>(R.id.tv_pregnancy_history_end_value).text =
                pregnancy.endDate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }

        /**
         * Builds the title from the two optional child names. The separator, padded with spaces,
         * is added only when both names are non-blank, and trim removes stray whitespace. With a
         * separator "&", "Ana" and "Luis" give "Ana & Luis", and "Ana" with null gives "Ana". A
         * null first name with a blank second gives "", which makes bind fall back to the type
         * label.
         */
        private fun names(pregnancy: Pregnancy): String {
            val names = StringBuilder()
            val child1 = pregnancy.nameFirstChild
            val child2 = pregnancy.nameSecondChild
            val separator = itemView.resources.getString(R.string.im_pregnancy_name_separator)

            names
                .append(child1 ?: "")
                .append(if (child1.isNullOrBlank().not() && child2.isNullOrBlank().not()) " $separator " else "")
                .append(child2 ?: "")

            return names
                .toString()
                .trim()
        }
    }

}
