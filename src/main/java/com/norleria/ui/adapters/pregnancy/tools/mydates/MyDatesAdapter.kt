/*
 * Shows a list of numbered pregnancy periods, weeks or months depending on the weeks flag, each
 * with its first and last date. Rows are fed from a map keyed from 1, so adapter position p reads
 * key p + 1. The row matching the current stage, read from the injected PregnancyRepository, is
 * drawn in a highlight colour.
 */
package com.norleria.ui.adapters.pregnancy.tools.mydates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.norleria.data.PregnancyRepository
import com.norleria.ui.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class MyDatesAdapter(
    private val weeks: Boolean,
    private val datesMap: Map<Int, Pair<LocalDate, LocalDate>>
) : RecyclerView.Adapter<MyDatesAdapter.MyDateViewHolder>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens during the first bind.
     */
    private val pregnancyRepository: PregnancyRepository by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDateViewHolder =
        MyDateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_date, parent, false)
        )

    override fun getItemCount(): Int = datesMap.size

    override fun onBindViewHolder(holder: MyDateViewHolder, position: Int) {
        // Position 0 becomes period 1; a position with no matching key is skipped by the null-safe
        // call and the holder is left as it was.
        datesMap[position + 1]?.apply { holder.bind(position + 1, this) }
    }

    inner class MyDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(number: Int, dates: Pair<LocalDate, LocalDate>) {
            val resources = itemView.resources
            // In week mode the repository value is one behind the displayed number, so
            // weeksInPregnancy 11 highlights the row titled 12; in month mode monthsInPregnancy 3
            // highlights the row numbered 3.
            var currentDateType =
                if (weeks) pregnancyRepository.weeksInPregnancy + 1 == number else pregnancyRepository.monthsInPregnancy == number
            if (weeks) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_title).text =
                    resources.getString(R.string.im_my_dates_week, number)
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_title).text =
                    resources.getString(R.string.im_my_dates_month, number)
            }
            if (currentDateType) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_title).setTextColor(
                    resources.getColor(R.color.im_instruments_mydates_primarycolor, null)
                )
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_title).setTextColor(
                    resources.getColor(R.color.im_black, null)
                )
            }
            // Both dates use a two-digit day, abbreviated month name and four-digit year.
            itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_begin_value).text =
                dates.first.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
            itemView.findViewById<AppCompatTextView>(R.id.tv_my_date_end_value).text =
                dates.second.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }
    }

}
