/*
 * Shows one calendar day and keeps its views in step with the view model through callbacks.
 * onStart registers those callbacks and the click handlers. The view model then pushes the day's
 * details, title, weekday, info text and today flag into them. A detail update switches between an
 * empty-state panel and a list whose adapter sends taps and deletions back to the view model.
 * Adding a detail works from both the in-page button and the toolbar menu item.
 */
package com.norleria.ui.fragments.calendar

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.calendar.CalendarDayViewModel
import com.norleria.business.screens.calendar.CalendarDayScreen
import com.norleria.models.domain.calendar.CalendarDetail
import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.SexualRelationType
import com.norleria.ui.R
import com.norleria.ui.adapters.calendar.CalendarDetailsAdapter
import com.norleria.ui.capitalizeFirstFoundLetter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarDayFragment : AbsFragment<CalendarDayScreen, CalendarDayViewModel>() {

    /**
     * Koin's viewModel delegate resolves this lazily on first access and scopes it to this
     * fragment.
     */
    override val vm: CalendarDayViewModel by viewModel()

    override val layout = R.layout.fragment_calendar_day

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment never receives onCreateOptionsMenu or onOptionsItemSelected,
        // so the toolbar add item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        toolbar = view?.findViewById<Toolbar>(R.id.tb_calendar_day)

        // onStart runs after the view is created, so the non-null assertion holds here; it would
        // throw if the fragment had no view.
        view!!.findViewById<ImButton>(R.id.bt_add_details).setOnClickListener {
            vm.addDetail()
        }

        // An empty list shows the image, both texts and the add button and hides the list; any
        // non-empty list reverses this, so exactly one of the two states is visible.
        vm.detailsChanged = { detailsList: List<CalendarDetail> ->
            if (detailsList.isEmpty()) {
                view?.findViewById<AppCompatImageView>(R.id.iv_woman)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_no_details)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_add_hint)?.visibility = View.VISIBLE
                view?.findViewById<ImButton>(R.id.bt_add_details)?.visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rv_day_details).visibility = View.GONE
            } else {
                view?.findViewById<AppCompatImageView>(R.id.iv_woman)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tv_no_details)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tv_add_hint)?.visibility = View.GONE
                view?.findViewById<ImButton>(R.id.bt_add_details)?.visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.rv_day_details).visibility = View.VISIBLE
                // A new adapter is built for every update, so the whole list is rebound.
                // toMutableList gives the adapter its own copy of the list it was passed.
                val adapter =
                    CalendarDetailsAdapter(detailsList.toMutableList())
                view!!.findViewById<RecyclerView>(R.id.rv_day_details).adapter =
                    adapter
                // Only the event's dateTime reaches the view model; the note tap below ignores
                // which note was tapped.
                adapter.setEventAction { _event: CalendarEvent ->
                    vm.event(_event.dateTime)
                }
                adapter.setNoteAction { _: Note ->
                    vm.note()
                }
                adapter.setDeleteEventAction { _event: CalendarEvent ->
                    vm.deleteEvent(_event)
                }
                adapter.setDeleteNoteAction { _note: Note ->
                    vm.deleteNote(_note)
                }
                // Delete callbacks forward the item together with its type, or for moods its Moods
                // container too, unchanged.
                adapter.setDeleteSexualRelationAction { sexualRelation: SexualRelation, sexualRelationType: SexualRelationType ->
                    vm.deleteSexualRelation(sexualRelation, sexualRelationType)
                }
                adapter.setDeleteMoodAction { moods: Moods, mood: Mood, moodType: MoodType ->
                    vm.deleteMood(
                        moods,
                        mood,
                        moodType
                    )
                }
            }
        }
        vm.titleChanged = { title: String ->
            view!!.findViewById<AppCompatTextView>(R.id.tv_title).text =
                title.capitalizeFirstFoundLetter()
        }
        // The stdlib capitalize only upper-cases the first character, so "monday" becomes
        // "Monday", while the title uses the project's own helper.
        vm.weekDayChanged = { weekDay: String ->
            view!!.findViewById<AppCompatTextView>(R.id.tv_week_day).text =
                weekDay.capitalize()
        }
        vm.infoChanged = { info: String ->
            view!!.findViewById<AppCompatTextView>(R.id.tv_day_info).text = info
        }
        // The icon and label always change together, so both show or both hide.
        vm.todayChanged = { today: Boolean ->
            if (today) {
                view?.findViewById<AppCompatImageView>(R.id.iv_today)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_today)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<AppCompatImageView>(R.id.iv_today)?.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.tv_today)?.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.calendar_day_menu, menu)
    }

    /**
     * i_add does the same as the add button. Every item still falls through to super, so the
     * return value comes from super even when the item was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.i_add -> {
                vm.addDetail()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
