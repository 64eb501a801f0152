/*
 * Shows weight history entries in a RecyclerView, one row per element of items, each with a delete
 * button. onCreateViewHolder inflates item_weight_detail, and onBindViewHolder looks up the
 * element by position. WeightViewHolder.bind then writes the date, the signed change with an
 * arrow, and the weight. A tap on the delete icon passes the element's obj to actions.delete.
 */
package com.norleria.ui.adapters.pregnancy.tools.weight

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.weight.WeightsDetailActions
import com.norleria.commons.dp
import com.norleria.models.domain.pregnancy.WeightHistoryElement
import com.norleria.ui.R
import kotlinx.android.synthetic.main.item_weight_detail.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class WeightsDetailAdapter(
    val items: List<WeightHistoryElement>,
    val actions: WeightsDetailActions,
) : RecyclerView.Adapter<WeightsDetailAdapter.WeightViewHolder>() {

    /**
     * Read once when the adapter is built, and every bind compares against it, so a list left on
     * screen past midnight keeps calling the earlier date today.
     */
    private val today = LocalDate.now()

    inner class WeightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(weight: WeightHistoryElement) {
            with(itemView) {
                val res = resources

                if (weight.day == today) {
                    tv_weight_detail_date.setText(R.string.im_weights_today)
                } else {
                    // Any day other than today is shown as a two-digit day, an abbreviated month
                    // name and a four-digit year in the default locale.
                    tv_weight_detail_date.text =
                        weight.day.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                }

                // A zero change hides the change label entirely, and any other value shows it with
                // a sign and an arrow.
                if (weight.delta != 0F) {
                    val sign: String
                    // A positive delta picks the up arrow and "+", and a negative one the down
                    // arrow and "-". For example, -1.5 gives "-" with the down arrow, and the text
                    // then receives 1.5 through Math.abs.
                    val drawable: Drawable =
                        if (Math.signum(weight.delta) == 1F || Math.signum(weight.delta) == 0F) {
                            sign = "+"
                            res.getDrawable(R.drawable.ic_delta_arrow_up, null)
                        } else {
                            sign = "-"
                            res.getDrawable(R.drawable.ic_delta_arrow_down, null)
                        }
                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set first or the arrow has no size.
                    drawable.bounds = Rect(0, 0, 7.dp(), 10.dp())

                    // Made visible again because a recycled row may have been hidden by an earlier
                    // zero-delta item.
                    tv_weight_detail_delta.visibility = View.VISIBLE
                    tv_weight_detail_delta.text =
                        res.getString(R.string.im_weights_delta, sign, Math.abs(weight.delta))

                    tv_weight_detail_delta.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tv_weight_detail_delta.visibility = View.GONE
                }

                tv_weight_detail_value.text = res.getString(R.string.im_weights_fkg, weight.weight)

                // Replaced on every bind so that a recycled row deletes the element it currently
                // shows, not one bound to it before.
                iv_weight_detail_delete.setOnClickListener {
                    actions.delete(weight.obj)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_weight_detail, parent, false)
        return WeightViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WeightViewHolder, position: Int) {
        // position lies between 0 and items.size - 1, and the adapter never changes items, so the
        // size from getItemCount stays valid.
        val current = items[position]
        holder.bind(current)
    }
}
