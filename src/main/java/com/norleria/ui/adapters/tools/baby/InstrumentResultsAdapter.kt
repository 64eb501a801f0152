/*
 * Shows an instrument's result history in a RecyclerView: position 0 is always a header, followed
 * by the entries of `data`, where entries for which `isGroup` is true become group rows and all
 * others become item rows that subclasses lay out and bind. When `data` is null or empty, one
 * empty-state row follows the header instead. `data` is either set directly or taken from the
 * `multipleData` page chosen by `mCurrentPage`, and every assignment to it triggers a full
 * refresh. A swipe controller, attached when the adapter is attached, offers delete on item rows.
 * A confirmed delete goes through the current page's repository and then prunes any group row left
 * without items. Tapping an item passes it to the callback set with `setOnItemEditRequested`.
 */
package com.norleria.ui.adapters.tools.baby

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.format
import com.norleria.ibibutton.IBIButton
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.ui.R
import com.norleria.ui.fragments.tools.baby.BaseToolActivity
import com.norleria.ui.instruments.Instrument
import com.norleria.ui.utils.CustomAlert
import com.norleria.ui.utils.SwipeController
import kotlinx.datetime.LocalDateTime
import java.util.Locale

/**
 * Base adapter for the list of results
 */
abstract class InstrumentResultsAdapter<T : Any, V>(
    protected val context: Context,
    protected val instrument: Instrument,
    private var sum: Boolean = false,
    private var isMultiple: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Specific viewholder type for special elements.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerTextView: TextView = view.findViewById(R.id.header_textview)
        val instrumentCardView: CardView = view.findViewById(R.id.instrument_cardview)
        val instrumentImageView: ImageView = view.findViewById(R.id.instrument_imageview)
    }

    /**
     * Header variant used when `isMultiple` is true; its two buttons switch between the first and
     * second `multipleData` pages.
     */
    class HeaderMultipleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerTextView: TextView = view.findViewById(R.id.header_textview)
        val instrumentCardView: CardView = view.findViewById(R.id.instrument_cardview)
        val instrumentImageView: ImageView = view.findViewById(R.id.instrument_imageview)
        val firstButton: IBIButton = view.findViewById(R.id.first_button)
        val secondButton: IBIButton = view.findViewById(R.id.second_button)
    }

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupTextView: TextView = view.findViewById(R.id.group_textview)
    }

    /**
     * Group row used when `sum` is true; the second text view shows the value from
     * `getSumForGroup`, tinted with the instrument's primary color.
     */
    class GroupSumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val groupTextView: TextView = view.findViewById(R.id.group_textview)
        val groupSumTextView: TextView = view.findViewById(R.id.group_sum_textview)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.title_textview)
        val subtitleTextView: TextView = view.findViewById(R.id.subtitle_textview)
        val actionButton: IBIButton = view.findViewById(R.id.action_button)
    }

    /**
     * Receives the tapped item; when it is null, taps on rows do nothing.
     */
    private var mInstrumentEditCallback: ((T) -> Unit)? = null

    enum class ViewType {
        HEADER,
        HEADER_MULTIPLE,
        GROUP,
        ITEM,
        EMPTY
    }

    /**
     * Flat, mixed list of group entries and items, in display order; adapter position is always
     * the data index plus one because of the header.
     */
    var data: MutableList<Any>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var multipleData: List<MutableList<Any>?>? = null
        set(value) {
            field = value
            // Assigning the property to itself re-runs its setter, so new pages immediately
            // replace `data` for the page already selected.
            mCurrentPage = mCurrentPage
        }

    /**
     * Labels for the two header buttons, read by index 0 and 1; when null, both buttons show the
     * placeholder string.
     */
    var multipleDataButtons: List<String>? = null

    /**
     * Page index also picks the repository used for deletion and the empty-state strings.
     */
    private var mCurrentPage: Int = 0
        set(value) {
            field = value
            // A null `multipleData` clears `data`, leading to the empty row, and the `data` setter
            // performs the refresh.
            data = multipleData?.get(value)
        }

    fun setCurrentPage(page: Int) {
        this.mCurrentPage = page
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Enables swipe-to-reveal on the list; the controller is created during construction, so
        // it exists before attachment.
        mSwipeController.attachToRecyclerView(recyclerView)
    }

    /**
     * Wraps a view inflated from `getItemLayout()` for item rows.
     */
    abstract fun getItemViewHolder(view: View): RecyclerView.ViewHolder

    abstract fun getItemLayout(): Int

    /**
     * Fills an item row; `item` is the data entry cast unchecked to T.
     */
    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: T)

    /**
     * Builds the swipe delete button and the confirmation flow for a swiped row.
     */
    private val mSwipeController: SwipeController =
        object : SwipeController(context) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>?
            ) {
                // Any holder other than the built-in header, group and empty holders is treated as
                // an item, so only subclass item rows become deletable.
                if (viewHolder !is HeaderViewHolder && viewHolder !is HeaderMultipleViewHolder && viewHolder !is GroupSumViewHolder && viewHolder !is GroupViewHolder && viewHolder !is EmptyViewHolder) {
                    underlayButtons?.add(
                        UnderlayButton(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_history_delete
                            ),
                            context.getColor(R.color.InstrumentHistory_DeleteColor),
                            object : UnderlayButtonClickListener {
                                override fun onClick(pos: Int) {
                                    // The swipe reports an adapter position; subtracting one for
                                    // the header gives the data index.
                                    val rowPos = pos - 1
                                    CustomAlert(context)
                                        .setTitle(R.string.InstrumentManage_DeleteTitle)
                                        .setMessage(R.string.InstrumentManage_DeleteMessage)
                                        .setPositiveButton(R.string.General_Delete) {
                                            // The deletion runs only after the user confirms;
                                            // cancelling leaves both data and repository
                                            // untouched.
                                            removeItemAtPosition(rowPos)
                                        }
                                        .setNegativeButton(R.string.General_Cancel, null)
                                        .show()
                                }
                            }
                        ))
                }
            }
        }

    /**
     * `position` is a data index, not an adapter position, and `data` must be non-null, because
     * `!!` throws on null.
     */
    protected open fun isGroup(position: Int): Boolean {
        return data!![position] is LocalDateTime
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return if (isMultiple) {
                ViewType.HEADER_MULTIPLE.ordinal
            } else {
                ViewType.HEADER.ordinal
            }
        } else {
            // With no entries, every position after the header is the empty row; `getItemCount`
            // yields exactly one such position.
            if ((data?.size ?: 0) == 0) {
                return ViewType.EMPTY.ordinal
            }
            // Converts the adapter position to a data index before asking whether the entry is a
            // group.
            if (isGroup(position - 1)) {
                return ViewType.GROUP.ordinal
            }
            return ViewType.ITEM.ordinal
        }
    }

    private fun getItemViewTypeLayout(viewType: Int): Int {
        return if (viewType == ViewType.HEADER.ordinal) {
            R.layout.row_history_header
        } else if (viewType == ViewType.HEADER_MULTIPLE.ordinal) {
            R.layout.row_history_header_multiple
        } else if (viewType == ViewType.GROUP.ordinal) {
            // The layout choice here must match the holder choice in `onCreateViewHolder`, because
            // `onBindViewHolder` casts to the holder matching `sum`.
            if (sum) {
                R.layout.row_history_group_sum
            } else {
                R.layout.row_history_group
            }
        } else if (viewType == ViewType.EMPTY.ordinal) {
            R.layout.row_history_empty
        } else {
            getItemLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row: View =
            LayoutInflater.from(context).inflate(getItemViewTypeLayout(viewType), parent, false)
        return if (viewType == ViewType.HEADER.ordinal) {
            HeaderViewHolder(row)
        } else if (viewType == ViewType.HEADER_MULTIPLE.ordinal) {
            HeaderMultipleViewHolder(row)
        } else if (viewType == ViewType.GROUP.ordinal) {
            if (sum) {
                GroupSumViewHolder(row)
            } else {
                GroupViewHolder(row)
            }
        } else if (viewType == ViewType.EMPTY.ordinal) {
            EmptyViewHolder(row)
        } else {
            getItemViewHolder(row)
        }
    }

    override fun getItemCount(): Int {
        return if ((data?.size ?: 0) == 0) {
            // Header plus the single empty-state row.
            2
        } else {
            1 + (data?.size ?: 0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val innerPos = position - 1
        // The type is recomputed from the position rather than read from the holder, so it
        // reflects the current `data`.
        val viewType = getItemViewType(position)
        if (viewType == ViewType.HEADER.ordinal) {
            val instrumentHeaderViewHolder = holder as HeaderViewHolder
            instrumentHeaderViewHolder.headerTextView.text = instrument.getTitle(context)
            instrumentHeaderViewHolder.instrumentCardView.setCardBackgroundColor(
                instrument.getColorPalette(context).primaryColor
            )
            instrumentHeaderViewHolder.instrumentImageView.setImageDrawable(
                instrument.getIcon(
                    context
                )
            )
        } else if (viewType == ViewType.HEADER_MULTIPLE.ordinal) {
            val instrumentHeaderViewHolder = holder as HeaderMultipleViewHolder
            instrumentHeaderViewHolder.headerTextView.text = instrument.getTitle(context)
            instrumentHeaderViewHolder.instrumentCardView.setCardBackgroundColor(
                instrument.getColorPalette(context).primaryColor
            )
            instrumentHeaderViewHolder.instrumentImageView.setImageDrawable(
                instrument.getIcon(
                    context
                )
            )
            instrumentHeaderViewHolder.firstButton.setOnClickListener {
                mCurrentPage = 0
                // Switching the page reassigns `data` and refreshes the list. The button colors
                // are then updated right away on this holder. For example, tapping the second
                // button shows `multipleData[1]`.
                updateButtonsLayout(holder)
            }
            instrumentHeaderViewHolder.secondButton.setOnClickListener {
                mCurrentPage = 1
                updateButtonsLayout(holder)
            }
            updateButtonsLayout(instrumentHeaderViewHolder)
        } else if (viewType == ViewType.GROUP.ordinal) {
            // The group entry is cast unchecked to V and used for both the heading text and the
            // sum.
            val date = data!![innerPos] as V
            if (sum) {
                val groupRowViewHolder = holder as GroupSumViewHolder
                groupRowViewHolder.groupTextView.text = getGroupText(date)
                groupRowViewHolder.groupSumTextView.text = getSumForGroup(date)
                groupRowViewHolder.groupSumTextView.setTextColor(
                    instrument.getColorPalette(context)
                        .primaryColor
                )
            } else {
                val groupRowViewHolder = holder as GroupViewHolder
                groupRowViewHolder.groupTextView.text = getGroupText(date)
            }
        } else if (viewType == ViewType.EMPTY.ordinal) {
            val emptyViewHolder = holder as EmptyViewHolder
            emptyViewHolder.titleTextView.text =
                context.getString(instrument.getEmptyMessageTitle()[mCurrentPage])
            emptyViewHolder.subtitleTextView.text =
                context.getString(instrument.getEmptyMessageSubtitle()[mCurrentPage])
            emptyViewHolder.actionButton.setNormalButtonColor(
                instrument.getColorPalette(context).primaryColorRes
            )
            // Requires the context to be a `BaseToolActivity`; the button acts as a back press.
            emptyViewHolder.actionButton.setOnClickListener { (context as BaseToolActivity).onBackPressed() }
        } else {
            val item = data!![innerPos] as T
            holder.itemView.foreground =
                ContextCompat.getDrawable(context, R.drawable.ripple_default)
            bindItemViewHolder(holder, item)
            // `innerPos` is captured at bind time; the full refresh after a removal rebinds rows,
            // so each click listener gets the shifted index.
            holder.itemView.setOnClickListener {
                editItemAtPosition(innerPos)
            }
        }
    }

    /**
     * Pattern used by `getGroupText`; subclasses override it to change group headings.
     */
    protected open fun getHeaderDateFormat(): String = "dd MMMM yyyy"

    protected open fun getGroupText(item: V): String {
        // The default assumes V is a `LocalDateTime`. The formatted text has its first letter
        // upper-cased in the default locale, which matters for month names that formatting leaves
        // lower-case.
        return (item as LocalDateTime).format(getHeaderDateFormat()).capitalize(Locale.getDefault())
    }

    /**
     * Called from `onBindViewHolder` for group rows only when `sum` is true.
     */
    abstract fun getSumForGroup(group: V): String

    /**
     * Finds the first entry equal to `value` and returns the entry right after it, which may be a
     * group entry cast to T. For example, with data [G, a, b] and value a, the index is 1 and
     * `subList(2, 3)` yields b. A last entry or null `data` gives null.
     */
    protected fun getNextDataValue(value: T): T? {
        return data?.indexOf(value)?.let {
            return if (it >= data!!.lastIndex) {
                null
            } else {
                data!!.subList(it + 1, data!!.lastIndex + 1).firstOrNull() as T?
            }
        }
    }

    fun removeItemAtPosition(pos: Int) {
        // `pos` is a data index; the entry must be a `BaseTool`, and null `data` makes the whole
        // removal a no-op.
        val tool = data?.get(pos) as BaseTool?
        if (tool != null) {
            instrument.getRepositories()[mCurrentPage].delete(tool)

            // The row is removed from the list only after the repository delete call has returned.
            data?.removeAt(pos)

            // If a group is followed by nothing or by another group (its only item was removed)
            // Delete the group as well
            var i = pos - 1
            val size = data?.size ?: 0
            if (i < size) {
                do {
                    // A missing entry, such as i=-1 after removing index 0, counts as not a group
                    // and the scan moves on.
                    val previousItemIsGroup = data?.getOrNull(i)?.let { isGroup(i) } ?: false
                    if (previousItemIsGroup && (data?.getOrNull(i + 1)
                            ?.let { isGroup(i + 1) } ?: true)
                    ) {
                        data?.removeAt(i)
                        break
                    }
                } while (++i < size)
            }
            // A full refresh is used because positions after the removal shift and a group row may
            // have disappeared as well.
            notifyDataSetChanged()
        }
    }

    private fun editItemAtPosition(pos: Int) {
        if (mInstrumentEditCallback != null) {
            // Group rows are never passed to the edit callback.
            if (data?.get(pos)?.let { !isGroup(pos) } == true) {
                mInstrumentEditCallback?.invoke(data?.get(pos) as T)
            }
        }
    }

    fun setOnItemEditRequested(callback: ((T) -> Unit)?) {
        mInstrumentEditCallback = callback
    }

    private fun updateButtonsLayout(holder: HeaderMultipleViewHolder) {
        // First/Second button
        holder.firstButton.text =
            multipleDataButtons?.get(0) ?: context.getString(R.string.Placeholder)
        // Indexes 0 and 1 of `multipleDataButtons` match the pages set by the two buttons.
        holder.secondButton.text =
            multipleDataButtons?.get(1) ?: context.getString(R.string.Placeholder)
        // Page 0 fills the first button with the primary color and white text and makes the second
        // transparent with primary-colored text; any other page reverses this.
        if (mCurrentPage == 0) {
            holder.firstButton.setNormalButtonColor(
                instrument.getColorPalette(context)
                    .primaryColorRes
            )
            holder.firstButton.setNormalButtonTextColor(R.color.General_White)
            holder.secondButton.setNormalButtonColor(R.color.General_Transparent)
            holder.secondButton.setNormalButtonTextColor(
                instrument.getColorPalette(context)
                    .primaryColorRes
            )
        } else {
            holder.secondButton.setNormalButtonColor(
                instrument.getColorPalette(context)
                    .primaryColorRes
            )
            holder.secondButton.setNormalButtonTextColor(R.color.General_White)
            holder.firstButton.setNormalButtonColor(R.color.General_Transparent)
            holder.firstButton.setNormalButtonTextColor(
                instrument.getColorPalette(context)
                    .primaryColorRes
            )
        }
    }
}
