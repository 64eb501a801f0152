/*
 * Binds a mixed list of baby-tool records into a RecyclerView, one card per record.
 * onBindViewHolder fills the parts every card shares (colour, icon, title, date and ripple) from
 * the Instrument that getInstrument picks for the record. setSpecificContent then fills one or two
 * label/value rows according to the record's concrete type. Tapping a card passes that
 * instrument's target screen to the action callback, and setData swaps the list and redraws every
 * row.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norleria.business.format
import com.norleria.business.getSleepMode
import com.norleria.business.resourceName
import com.norleria.business.toSeconds
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.ui.R
import com.norleria.ui.getDurationComponents
import com.norleria.ui.getInstrument
import com.norleria.ui.gone
import com.norleria.ui.instruments.Instrument
import com.norleria.ui.visible

import me.aartikov.alligator.Screen

import org.koin.core.component.KoinComponent

/**
 * data may be null and is then treated as an empty list. resources supplies the row labels in
 * setSpecificContent, while colours, icons and titles come from each view's own context.
 */
class InstrumentsCardAdapter(
        private var data: List<BaseTool>?,
        val action: (Screen) -> Unit,
        val resources : Resources) : RecyclerView.Adapter<InstrumentsCardAdapter.InstrumentViewHolder>(),
                                                  KoinComponent {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstrumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_instrument_card, parent, false)
        return InstrumentViewHolder(view)
    }

    /**
     * Returning 0 for a null list means onBindViewHolder is never called while data is null, which
     * is what lets it use data!! safely within this adapter's own flow.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The cast requires the RecyclerView to already have a LinearLayoutManager, or a subclass
        // of it, when the adapter is attached; otherwise this line throws. The divider follows
        // that manager's orientation.
        val its = DividerItemDecoration(recyclerView.context, (recyclerView.layoutManager as LinearLayoutManager).orientation)
        // The !! makes a missing separator drawable throw here instead of silently leaving the
        // list without dividers.
        its.setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.row_lastinstrument_separator)!!)
        recyclerView.addItemDecoration(its)
    }

    override fun onBindViewHolder(holder: InstrumentViewHolder, position: Int) {
        val model = data!![position]
        val instrument = model.getInstrument()

        holder.instrumentCardView.setCardBackgroundColor(instrument.getColorPalette(holder.itemView.context).primaryColor)
        holder.iconImageView.setImageDrawable(instrument.getIcon(holder.itemView.context))
        holder.titleTextView.text = instrument.getTitle(holder.itemView.context)
        holder.dateTextView.text = model.dateTime.format("dd MMMM yyyy, HH:mm")
        holder.instrumentCardView.foreground = instrument.getRipple(holder.itemView.context)

        // This must run on every bind, because a recycled holder still shows the previous record's
        // custom rows and second-row visibility.
        setSpecificContent(holder, model)

        holder.itemView.setOnClickListener {
            // The listener is replaced on each bind, so a recycled card opens the screen of the
            // record now bound to it.
            action(instrument.getTargetScreen())
        }
    }

    /**
     * Passing null empties the list. notifyDataSetChanged rebinds every visible row, because no
     * per-item difference is computed.
     */
    fun setData(data: List<BaseTool>?) {
        this.data = data
        this.notifyDataSetChanged()
    }

    /**
     * Every branch sets secondLayout to gone or visible explicitly, so a card reused from a
     * two-row type never keeps a stale second row. A BaseTool type not matched here leaves both
     * rows as they were after the previous bind.
     */
    private fun setSpecificContent(holder: InstrumentViewHolder, instrumentModel: BaseTool) {
        when (instrumentModel) {
            is Bath -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Typology)
                holder.firstCustomText.setText(instrumentModel.type.resourceName())
                holder.secondLayout.gone()
            }
            is Diaper -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Typology)
                holder.firstCustomText.setText(instrumentModel.type.resourceName())
                holder.secondLayout.gone()
            }
            is Biberon -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Amount)
                holder.firstCustomText.text = String.format("%1d ML", instrumentModel.amount)
                holder.secondLayout.gone()
            }
            is Breastfeeding -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_BreastSide)
                holder.firstCustomText.setText(instrumentModel.breast.resourceName())
                holder.secondLayout.visible()
                holder.secondCustomTitle.text = resources.getString(R.string.General_Duration)
                // The three components are printed in order as hours, minutes and seconds.
                val durationResume = instrumentModel.duration.toSeconds().getDurationComponents()
                // "%1d" sets a minimum width of one, so hours and minutes print unpadded, while
                // "%2d" pads seconds to two characters with a leading space. For example,
                // components 1, 5 and 7 give "1h 5m  7s".
                holder.secondCustomText.text = String.format("%1dh %1dm %2ds", durationResume[0], durationResume[1], durationResume[2])
            }
            is Sleep -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Moment)
                // The moment label comes from the record's dateTime through getSleepMode rather
                // than from a stored field.
                holder.firstCustomText.setText(instrumentModel.dateTime.getSleepMode().resourceName())
                holder.secondLayout.visible()
                holder.secondCustomTitle.text = resources.getString(R.string.General_Duration)
                val durationResume = instrumentModel.duration.toSeconds().getDurationComponents()
                holder.secondCustomText.text = String.format("%1dh %1dm %2ds", durationResume[0], durationResume[1], durationResume[2])
            }
            is Breastpump -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Amount)
                holder.firstCustomText.text = String.format("%1d ML", instrumentModel.amount)
                holder.secondLayout.gone()
            }
            is Meal -> {
                holder.firstCustomTitle.text = resources.getString(R.string.General_Typology)
                holder.firstCustomText.text = resources.getString(instrumentModel.type.resourceName())
                // The second row appears only when a category is set. When category is null the
                // elvis branch hides the row.
                instrumentModel.category?.let { category ->
                    holder.secondLayout.visible()
                    holder.secondCustomTitle.text = resources.getString(R.string.General_Category)
                    holder.secondCustomText.text = resources.getString(category.resourceName())
                } ?: holder.secondLayout.gone()
            }
            is Height -> {
                holder.firstCustomTitle.text = resources.getString(R.string.Instrument_Height_LastMeasurement)
                // The amount is rounded to one decimal place, so 52.34 gives "52.3 cm". The
                // decimal separator follows the default locale.
                holder.firstCustomText.text = String.format("%.1f cm", instrumentModel.amount)
                holder.secondLayout.gone()
            }
            is Weight -> {
                holder.firstCustomTitle.text = resources.getString(R.string.Instrument_Weight_LastMeasurement)
                // The amount is rounded to two decimals, so 3.456 gives "3.46 Kg".
                holder.firstCustomText.text = String.format("%.2f Kg", instrumentModel.amount)
                holder.secondLayout.gone()
            }
            is Tooth -> {
                holder.firstCustomTitle.text = resources.getString(R.string.Instrument_Teeth_Arch)
                holder.firstCustomText.text = resources.getString(instrumentModel.type.resourceName())
                holder.secondLayout.gone()
            }
        }
    }

    /**
     * Each card's views are looked up once per holder, so binding makes no findViewById calls.
     */
    class InstrumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val instrumentCardView: CardView = view.findViewById(R.id.instrument_cardview)
        val iconImageView: ImageView = view.findViewById(R.id.instrument_icon)
        val titleTextView: TextView = view.findViewById(R.id.instrument_title)
        val dateTextView: TextView = view.findViewById(R.id.instrument_date)
        val firstCustomTitle: TextView = view.findViewById(R.id.first_custom_title)
        val firstCustomText: TextView = view.findViewById(R.id.first_custom_text)
        val secondLayout: LinearLayout = view.findViewById(R.id.second_layout)
        val secondCustomTitle: TextView = view.findViewById(R.id.second_custom_title)
        val secondCustomText: TextView = view.findViewById(R.id.second_custom_text)
    }
}
