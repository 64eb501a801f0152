/*
 * Shows weight history entries in a RecyclerView as read-only rows with no click handling.
 * onCreateViewHolder inflates item_weight, and onBindViewHolder looks up the element by position.
 * WeightViewHolder.bind writes the date, the signed change with an arrow, and the weight, using
 * the same rules as WeightsDetailAdapter but without a delete button.
 */
package com.norleria.ui.adapters.pregnancy.tools.weight

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.commons.dp
import com.norleria.models.domain.pregnancy.WeightHistoryElement
import com.norleria.ui.R
import kotlinx.android.synthetic.main.item_weight.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class WeightsHistoryAdapter(
    val items: List<WeightHistoryElement>
) : RecyclerView.Adapter<WeightsHistoryAdapter.WeightViewHolder>() {

    /**
     * Read once at construction, so "today" means the date on which the adapter was created, not
     * the date of each bind.
     */
    private val today = LocalDate.now()

    inner class WeightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(weight: WeightHistoryElement) {
            with(itemView) {
                val res = resources

                if (weight.day == today) {
                    tv_weight_date.setText(R.string.im_weights_today)
                } else {
                    // Any other day is formatted as a two-digit day, an abbreviated month name and
                    // a four-digit year in the default locale.
                    tv_weight_date.text =
                        weight.day.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                }

                // A delta of exactly zero hides the change label, so only real changes show a sign
                // and an arrow.
                if (weight.delta != 0F) {
                    val sign: String
                    // A positive delta gives "+" with the up arrow and a negative one gives "-"
                    // with the down arrow. For example, 0.8 shows "+" with 0.8 passed through
                    // Math.abs.
                    val drawable: Drawable =
                        if (Math.signum(weight.delta) == 1F || Math.signum(weight.delta) == 0F) {
                            sign = "+"
                            res.getDrawable(R.drawable.ic_delta_arrow_up, null)
                        } else {
                            sign = "-"
                            res.getDrawable(R.drawable.ic_delta_arrow_down, null)
                        }
                    // The bounds must be set before setCompoundDrawables, which uses them as they
                    // are.
                    drawable.bounds = Rect(0, 0, 7.dp(), 10.dp())

                    // Restored on each bind because a recycled row may still be hidden from a
                    // previous zero-delta item.
                    tv_weight_delta.visibility = View.VISIBLE
                    tv_weight_delta.text =
                        res.getString(R.string.im_weights_delta, sign, Math.abs(weight.delta))

                    tv_weight_delta.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tv_weight_delta.visibility = View.GONE
                }

                // The weight is passed to the im_weights_fkg format string as it is, with no
                // rounding here.
                tv_weight_value.text = res.getString(R.string.im_weights_fkg, weight.weight)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_weight, parent, false)
        return WeightViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WeightViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }
}
