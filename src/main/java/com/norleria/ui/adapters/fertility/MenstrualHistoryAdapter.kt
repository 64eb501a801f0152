/*
 * Shows a list of menstrual periods, one row per Period, with its formatted date and, where
 * possible, the cycle length in days counted from the period at the next list position. Tapping a
 * row passes that period to the actions' delete. On every bind the pregnancy repository is
 * checked, and a row hides its cycle length when a recorded pregnancy began from the earlier
 * period.
 */
package com.norleria.ui.adapters.fertility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.fertility.MenstrualHistoryActions
import com.norleria.commons.daysBetweenDates
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.fertility.Period
import com.norleria.models.enums.PregnancyDateType
import com.norleria.ui.R
import kotlinx.android.synthetic.main.item_menstrual_history.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter

class MenstrualHistoryAdapter(
    private val items: List<Period>,
    val actions: MenstrualHistoryActions
) : RecyclerView.Adapter<MenstrualHistoryAdapter.PeriodViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which is the first bind that has an earlier
     * period.
     */
    private val pregnancyRepository: PregnancyRepository by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder =
        PeriodViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_menstrual_history,
                parent,
                false
            )
        )

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) =
        holder.bind(items[position])

    inner class PeriodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(period: Period) = with(itemView) {
            val res = resources

            cl_background.setOnClickListener { actions.delete(period) }

            tv_menstrual_history_date.text =
                period.date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))

            // The entry one position further down is treated as the earlier period, so the list is
            // expected newest-first. The last row has no such entry and shows no length.
            val previousPeriod = items.getOrNull(adapterPosition + 1)
            if (previousPeriod != null) {
                // No cycle length is shown when a pregnancy started from the previous period
                val hasPregnancy = pregnancyRepository.pregnancies.any {
                    when (it.startDateType) {
                        PregnancyDateType.Unknown, PregnancyDateType.LastPeriod, PregnancyDateType.DeliveryDate -> it.startDate == previousPeriod.date
                        // Conception-dated pregnancies are matched 14 days after the earlier
                        // period's date. For example, a period on 1 March matches a pregnancy
                        // starting 15 March.
                        PregnancyDateType.ConceptionDate -> it.startDate == previousPeriod.date.plusDays(14)
                    }
                }
                if (!hasPregnancy) {
                    tv_menstrual_history_duration_days.visibility = View.VISIBLE
                    val difference = daysBetweenDates(previousPeriod.date, period.date)
                    tv_menstrual_history_duration_days.text =
                        res.getQuantityString(R.plurals.im_days, difference, difference)
                } else {
                    // This branch and the one below are needed because holders are recycled and
                    // may still show a length from an earlier row.
                    tv_menstrual_history_duration_days.visibility = View.GONE
                }
            } else {
                tv_menstrual_history_duration_days.visibility = View.GONE
            }
        }
    }
}
