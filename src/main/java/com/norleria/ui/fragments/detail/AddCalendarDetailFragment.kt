/*
 * Wires the add-calendar-detail screen to its view model in onStart. Taps and checked changes on
 * the buttons and on two multi-select radio groups (sexual relation and mood) are forwarded as
 * view model calls. Lambdas handed to the view model's set...Changed methods write state back into
 * the views. Mood buttons are inflated at runtime, one per available mood, with the mood id as the
 * view id, so the restore step in the updating callback can find them again by that id. Every view
 * is looked up again through findViewById on the fragment's view each time it is used; no
 * reference is cached.
 */
package com.norleria.ui.fragments.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.norleria.business.logic.detail.AddCalendarDetailViewModel
import com.norleria.business.screens.calendar.AddCalendarDetailScreen
import com.norleria.models.enums.SexualRelationType
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.capitalizeFirstFoundLetter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.resources.moods.MoodsResources
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.common.radio.LinearLayoutRadioGroup
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.LocalDate

class AddCalendarDetailFragment : AbsFragment<AddCalendarDetailScreen, AddCalendarDetailViewModel>() {

    /**
     * The view model is resolved through Koin's getViewModel on first access, and the synchronized
     * lazy guarantees a single resolution even if two threads touch vm at once.
     */
    override val vm by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<AddCalendarDetailViewModel>()
    }

    override val layout: Int
        get() = R.layout.fragment_add_calendar_detail

    /**
     * All listeners and callbacks are bound again on every start. The !! lookups throw a
     * NullPointerException if the fragment has no view yet or if a layout id is missing.
     */
    override fun onStart() {
        super.onStart()


        toolbar = view?.findViewById<Toolbar>(R.id.tb_add_detail)

        view?.findViewById<ImButton>(R.id.bt_add_details)!!.setOnClickListener {
            vm.done()
        }

        view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_event)!!.setOnClickListener {
            vm.addEvent()
        }

        view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_note)!!.setOnClickListener {
            vm.addNote()
        }

        // The menstruation icon does not call the view model directly; it first opens a date
        // dialog through selectDate.
        view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_menstruation)!!.setOnClickListener {
            selectDate()
        }

        // Multi-selection lets several relation types be checked at once, so each change reports
        // one button and its new state rather than a single choice.
        view?.findViewById<LayoutRadioGroup>(R.id.rg_add_calendar_detail_sex)!!.multiSelection = true

        // The changed button's id is compared with each known button id in turn. An id matching
        // none of them still plays the animation below, but sends nothing to the view model.
        view?.findViewById<LayoutRadioGroup>(R.id.rg_add_calendar_detail_sex)!!.checkedChangeAction = { v, isMatted ->
            when (v.id) {
                view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_desire)?.id -> {
                    vm.setSexualRelation(SexualRelationType.Desire, isMatted)
                }
                view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_masturbation)?.id -> {
                    vm.setSexualRelation(SexualRelationType.Masturbation, isMatted)
                }
                view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_protected)?.id -> {
                    vm.setSexualRelation(SexualRelationType.Protected, isMatted)
                }
                view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_unprotected)?.id -> {
                    vm.setSexualRelation(SexualRelationType.Unprotected, isMatted)
                }
            }


            // Checking plays the Lottie animation reversed at four times speed, so it ends at the
            // start frame. Unchecking plays it forward and ends at progress 1, the state the reset
            // in the updating callback also sets.
            if (isMatted) {
                v.findViewById<LottieAnimationView>(R.id.lav_sex_animation)?.speed = -4f
                v.findViewById<LottieAnimationView>(R.id.lav_sex_animation)?.playAnimation()
            } else {
                v.findViewById<LottieAnimationView>(R.id.lav_sex_animation)?.speed = 4f
                v.findViewById<LottieAnimationView>(R.id.lav_sex_animation)?.playAnimation()
            }
        }

        // Only Fertility and Pregnancy show the shared button, with different text and action.
        // PostPartum hides it, and any other status leaves it as it was.
        vm.userStatus = { status ->
            when (status) {
                UserStatus.Fertility -> with(view?.findViewById<ImButton>(R.id.bt_add_detail_pregnant)!!) {
                    this.text = getString(R.string.im_add_detail_pregnant)
                    this.setOnClickListener {
                        vm.pregnant()
                    }
                    this.visibility = View.VISIBLE
                }
                UserStatus.Pregnancy -> with(view?.findViewById<ImButton>(R.id.bt_add_detail_pregnant)!!) {
                    this.text = getString(R.string.im_add_detail_birth)
                    this.setOnClickListener {
                        vm.birth()
                    }
                    this.visibility = View.VISIBLE
                }
                UserStatus.PostPartum -> with(view?.findViewById<ImButton>(R.id.bt_add_detail_pregnant)!!) {
                    this.visibility = View.GONE
                }
                else -> {}
            }
        }

        vm.availableMoodsChanged = { availableMoods ->
            view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)?.removeAllViews()

            availableMoods.forEach { mood ->
                val moodResources = MoodsResources.fromType(mood.name)
                (View.inflate(requireContext(), R.layout.item_add_detail_mood_radio, null) as LayoutRadioButton).also {
                    view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)?.addView(it)

                    // The mood id becomes the view id. This lets the checked-change action pass it
                    // to setMood as v.id, and lets the restore step find the button with
                    // findViewById(it.toInt()).
                    it.id = mood.id.toInt()
                    it.imageView = it.findViewById(R.id.iv_icon)
                    it.textView = it.findViewById(R.id.tv_text)
                    it.text = getString(moodResources.nameRes)
                    it.image = ResourcesCompat.getDrawable(resources, moodResources.iconRes, null)
                }
            }
        }

        view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)!!.multiSelection = true

        // Mood changes follow the same reversed/forward animation rule as the sex buttons and send
        // the button id with the new checked state.
        view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)!!.checkedChangeAction = { v, isMatted ->
            if (isMatted) {
                v.findViewById<LottieAnimationView>(R.id.lav_mood_animation)?.speed = -4f
                v.findViewById<LottieAnimationView>(R.id.lav_mood_animation)?.playAnimation()
                vm.setMood(v.id.toLong(), true)
            } else {
                v.findViewById<LottieAnimationView>(R.id.lav_mood_animation)?.speed = 4f
                v.findViewById<LottieAnimationView>(R.id.lav_mood_animation)?.playAnimation()
                vm.setMood(v.id.toLong(), false)
            }
        }

        vm.titleChanged = { title ->
            view?.findViewById<AppCompatTextView>(R.id.tv_add_detail_title)?.text = title.capitalizeFirstFoundLetter()
        }

        vm.pregnantChanged = { isPregnant ->
            if (isPregnant.not() && vm.day.isAfter(LocalDate.now()).not()) {
                view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_menstruation)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_add_detail_menstruation)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_menstruation)?.visibility = View.INVISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_add_detail_menstruation)?.visibility = View.INVISIBLE
            }
        }

        // This callback only hides the entry for a future day; it never makes it visible again,
        // which is left to the pregnant callback.
        vm.dayChanged = { day ->
            if (day.isAfter(LocalDate.now())) {
                view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_menstruation)?.visibility = View.INVISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_add_detail_menstruation)?.visibility = View.INVISIBLE
            }
        }

        vm.eventsChanged = { isActivated ->
            view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_event)?.isActivated = isActivated
        }

        vm.noteChanged = { isActivated ->
            view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_note)?.isActivated = isActivated
        }

        vm.menstruationChanged = { isActivated ->
            view?.findViewById<AppCompatImageView>(R.id.iv_add_detail_menstruation)?.isActivated = isActivated
        }

        // The done button is disabled while loading, which keeps done from being sent again until
        // loading ends.
        vm.loadingChanged = { isLoading ->
            view?.findViewById<ImButton>(R.id.bt_add_details)?.isEnabled = isLoading.not()
        }

        vm.moodsSelectionChanged = { count ->
            view?.findViewById<View>(R.id.i_add_calendar_detail_moods)?.findViewById<AppCompatTextView>(R.id.tv_count)?.text = count.toString()
        }

        vm.sexualRelationsSelectionChanged = { count ->
            view?.findViewById<View>(R.id.i_add_calendar_detail_sex)?.findViewById<AppCompatTextView>(R.id.tv_count)?.text = count.toString()
        }

        // A full reset: it sets the section headers, unchecks every button in both groups with its
        // animation at the unchecked end frame, then re-checks buttons from the view model's
        // current selections.
        vm.updatingChanged = { isUpdating ->
            view?.findViewById<View>(R.id.i_add_calendar_detail_sex)?.findViewById<AppCompatTextView>(R.id.tv_header)?.setText(R.string.im_calendar_day_sexual_relation)
            view?.findViewById<View>(R.id.i_add_calendar_detail_moods)?.findViewById<AppCompatTextView>(R.id.tv_header)?.setText(R.string.im_calendar_day_mood)

            view?.findViewById<LayoutRadioGroup>(R.id.rg_add_calendar_detail_sex)?.children?.forEach {
                if (it is LayoutRadioButton) {
                    it.isChecked = false
                    it.findViewById<LottieAnimationView>(R.id.lav_sex_animation)?.progress = 1f
                }
            }

            view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)?.children?.forEach {
                if (it is LayoutRadioButton) {
                    it.isChecked = false
                    it.findViewById<LottieAnimationView>(R.id.lav_mood_animation)?.progress = 1f
                }
            }

            // Selection values 0 to 3 map to unprotected, protected, desire and masturbation in
            // that order. Any other value matches no branch and is ignored.
            vm.currentSexualRelationSelection.forEach {
                when (it.toLong()) {
                    0L -> view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_unprotected)?.isChecked = true
                    1L -> view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_protected)?.isChecked = true
                    2L -> view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_desire)?.isChecked = true
                    3L -> view?.findViewById<LayoutRadioButton>(R.id.rb_add_calendar_detail_sex_masturbation)?.isChecked = true
                }
            }

            // A mood id with no matching button in the group finds null, and nothing is checked
            // for it.
            vm.currentMoodSelection.forEach {
                view?.findViewById<LinearLayoutRadioGroup>(R.id.rg_add_calendar_detail_moods)?.findViewById<LayoutRadioButton>(it.toInt())?.isChecked = true
            }
        }
    }

    /**
     * The dialog is opened only while the fragment has a context. Without one, nothing happens,
     * and addMenstruation is called only with the date the dialog returns.
     */
    private fun selectDate() {
        context?.let {
            ImDialogs.menstruationDate(it) { date ->
                vm.addMenstruation(date)
            }
        }
    }
}
