/*
 * Rows of a calendar day: a leading space, events, the note, and the sexual relation and mood
 * sections with their rows. Event, note, sexual relation and mood rows swipe open to a delete
 * button; a tap on an event or the note reports it, a tap on delete reports the row's item. Each
 * row keeps its open state in the detail's open flag, so a rebound row shows as it was left.
 */
package com.norleria.ui.adapters.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norleria.commons.dpToPx
import com.norleria.models.domain.calendar.CalendarDetail
import com.norleria.models.domain.calendar.EventCalendarDetail
import com.norleria.models.domain.calendar.MoodsCalendarDetail
import com.norleria.models.domain.calendar.NoteCalendarDetail
import com.norleria.models.domain.calendar.SectionCalendarDetail
import com.norleria.models.domain.calendar.SexualRelationCalendarDetail
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.SexualRelationType
import com.norleria.ui.R
import com.norleria.ui.databinding.ItemCalendarDetailBinding
import com.norleria.ui.databinding.ItemCalendarDetailSectionBinding
import com.norleria.ui.resources.moods.MoodsResources
import com.norleria.ui.resources.sexualrelations.SexualRelationResources
import org.threeten.bp.format.DateTimeFormatter

/**
 * Binds one flat list of CalendarDetail items into three kinds of row holder, chosen by each
 * item's type code. Callers register their handlers through the setters, and this may happen after
 * rows are bound, because each row's lambdas read the handler fields only when tapped. The list is
 * read in place and never copied, so whoever changes it must notify the adapter.
 */
class CalendarDetailsAdapter(
    private val details: MutableList<CalendarDetail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var eventAction: (CalendarEvent) -> Unit = {}
    private var noteAction: (Note) -> Unit = {}
    private var deleteEventAction: (CalendarEvent) -> Unit = {}
    private var deleteNoteAction: (Note) -> Unit = {}
    /**
     * Sexual relation deletes report the relation with its type. Mood deletes report the Moods
     * entry, the single Mood and its MoodType, so the caller knows which part of the day to
     * remove.
     */
    private var deleteSexualRelationAction: (SexualRelation, SexualRelationType) -> Unit = { _, _ -> }
    private var deleteMoodAction: (Moods, Mood, MoodType) -> Unit = { _, _, _ -> }

    fun setEventAction(action: (CalendarEvent) -> Unit) { eventAction = action }
    fun setNoteAction(action: (Note) -> Unit) { noteAction = action }
    fun setDeleteEventAction(action: (CalendarEvent) -> Unit) { deleteEventAction = action }
    fun setDeleteNoteAction(action: (Note) -> Unit) { deleteNoteAction = action }
    fun setDeleteSexualRelationAction(action: (SexualRelation, SexualRelationType) -> Unit) { deleteSexualRelationAction = action }
    fun setDeleteMoodAction(action: (Moods, Mood, MoodType) -> Unit) { deleteMoodAction = action }

    class DetailViewHolder(val binding: ItemCalendarDetailBinding) : RecyclerView.ViewHolder(binding.root)
    class SectionViewHolder(val binding: ItemCalendarDetailSectionBinding) : RecyclerView.ViewHolder(binding.root)
    class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = details.size

    // The view type is the detail's own type code: 2 is a section, 5 a space, the rest are rows.
    override fun getItemViewType(position: Int): Int = details[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than SECTION or SPACE falls through to the detail row, so an unknown
        // type still gets a row and is bound by bindDetail.
        return when (viewType) {
            SECTION -> SectionViewHolder(ItemCalendarDetailSectionBinding.inflate(inflater, parent, false))
            // A space row is a bare Space view, full width and 20 dp high through dpToPx, so no
            // layout needs inflating.
            SPACE -> SpaceViewHolder(Space(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(20))
            })
            else -> DetailViewHolder(ItemCalendarDetailBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detail = details[position]
        // A section holder whose detail is not a SectionCalendarDetail is left unbound by the safe
        // cast, and space holders need no binding.
        when (holder) {
            is SectionViewHolder -> (detail as? SectionCalendarDetail)?.let {
                holder.binding.tvTitle.text = it.title
                holder.binding.tvCount.text = it.count.toString()
            }
            is DetailViewHolder -> bindDetail(holder.binding, detail)
        }
    }

    private fun bindDetail(binding: ItemCalendarDetailBinding, detail: CalendarDetail) {
        val resources = binding.root.resources
        // Holders are recycled, so the descriptions are hidden and the tap is cleared first.
        // Otherwise a mood row reusing an event row's views would keep the old text and still open
        // the event.
        binding.tvDescription.isVisible = false
        binding.tvSubdescription.isVisible = false
        binding.siCalendarDetail.clickAction = {}
        // Declared without a value; the compiler checks that every branch of the when below
        // assigns it exactly once.
        val delete: () -> Unit
        when (detail) {
            is EventCalendarDetail -> {
                val event = detail.calendarEvent
                binding.ivIcon.setImageResource(R.drawable.ic_calendar_event_tiny)
                binding.tvTitle.text = event.title
                binding.tvDescription.text = event.description
                binding.tvDescription.isVisible = !event.description.isNullOrBlank()
                // Formats the event time on a 24-hour clock, so 9:05 pm shows as 21:05.
                binding.tvSubdescription.text = event.dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                binding.tvSubdescription.isVisible = true
                binding.siCalendarDetail.clickAction = { eventAction(event) }
                delete = { deleteEventAction(event) }
            }
            is NoteCalendarDetail -> {
                binding.ivIcon.setImageResource(R.drawable.ic_note_tiny)
                binding.tvTitle.text = detail.note.note
                binding.siCalendarDetail.clickAction = { noteAction(detail.note) }
                delete = { deleteNoteAction(detail.note) }
            }
            is SexualRelationCalendarDetail -> {
                // Sexual relation and mood rows set no tap handler and keep the no-op set above.
                val relationResources = SexualRelationResources.fromType(detail.sexualRelationType)
                binding.ivIcon.setImageResource(relationResources.iconRes)
                binding.tvTitle.text = resources.getString(relationResources.nameRes)
                delete = { deleteSexualRelationAction(detail.sexualRelation, detail.sexualRelationType) }
            }
            is MoodsCalendarDetail -> {
                // The mood's name is its MoodType; it picks the tiny icon and the label, and is
                // passed again to the delete handler.
                val moodResources = MoodsResources.fromType(detail.mood.name)
                binding.ivIcon.setImageResource(moodResources.tinyIconRes)
                binding.tvTitle.text = resources.getString(moodResources.nameRes)
                delete = { deleteMoodAction(detail.moods, detail.mood, detail.mood.name) }
            }
            else -> delete = {}
        }
        // The delete icon and its label run the same closure, so either one removes the item.
        binding.ivDelete.setOnClickListener { delete() }
        binding.tvDelete.setOnClickListener { delete() }
        // Writes into the list item itself, not into the holder, so the flag follows the data when
        // the holder is reused for another position.
        binding.siCalendarDetail.swipeAction = { _, open -> detail.open = open }
        // set is posted to the view rather than called at once, so it runs after this bind has
        // returned and not before the row is attached.
        binding.siCalendarDetail.post { binding.siCalendarDetail.set(detail.open) }
    }

    /**
     * These values must match the type codes the CalendarDetail items report, or sections and
     * spaces fall through to detail rows.
     */
    private companion object {
        const val SECTION = 2
        const val SPACE = 5
    }
}
