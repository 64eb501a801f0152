/*
 * Connects the pregnancy settings screen to PregnancySettingsViewModel in both directions. onStart
 * looks up views and sets listeners that push each choice into the view model: pregnancy type,
 * child sex, ecography redating, forced delivery date, notification switches and theme. It also
 * assigns the view model's callbacks (themeChanged, restoreTypes, namesChanged,
 * ecographyRedatingChanged, fixedDeliveryDateChanged, loadingChanged), which write stored state
 * back into the views. The type and sex radio groups depend on each other: a type change relabels
 * and reanimates the sex buttons and re-derives the ChildGenre, and a sex change is read according
 * to the checked type. The name watchers are added in onActivityCreated, and a back press saves
 * before closing.
 */
package com.norleria.ui.fragments.pregnancy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.airbnb.lottie.LottieAnimationView
import com.norleria.business.logic.pregnancy.PregnancySettingsViewModel
import com.norleria.business.screens.pregnancy.PregnancySettingsScreen
import com.norleria.commons.hideKeyboard
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.picker.StepNumberPicker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Every view lookup goes through requireView(), which throws if the fragment has no view, so all
 * handlers and view model callbacks here must only run while the view exists.
 */
class PregnancySettingsFragment: AbsFragment<PregnancySettingsScreen, PregnancySettingsViewModel>(){

    override val layout: Int = R.layout.fragment_pregnancy_settings
    /**
     * Koin's viewModel() delegate resolves the view model lazily, on first access, scoped to this
     * fragment.
     */
    override val vm: PregnancySettingsViewModel by viewModel()

    /**
     * Holds the progress dialog shown while the view model reports loading. It is null whenever no
     * dialog is on screen, which is how loadingChanged decides whether to create one.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * onStart runs each time the fragment becomes visible again, so all wiring is redone every
     * time. The view model callback properties are plain assignments, so each new lambda replaces
     * the previous one.
     */
    override fun onStart() {
        super.onStart()

        // The toolbar comes from this layout and uses a close icon as its up indicator.
        toolbar = requireView().findViewById(R.id.tb_pregnancy_settings)
        appCompatActivity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)

        // These four sex-button animations are captured once and shared by both group handlers and
        // updateNameFieldsVisibility. If a button's imageView is not a LottieAnimationView, `as?`
        // gives null and every setAnimation or playAnimation call on it is skipped.
        val unknownSexImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).imageView as? LottieAnimationView
        val sexOneImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_one).imageView as? LottieAnimationView
        val sexTwoImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_two).imageView as? LottieAnimationView
        val sexThreeImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_three).imageView as? LottieAnimationView

        // The pregnancy type handler acts only on the newly checked button. It relabels the sex
        // buttons, swaps their animations and updates the name label and hints. It then works out
        // the ChildGenre from whatever sex is already checked and sends both sex and type to the
        // view model.
        requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_type).checkedChangeAction = { view, checked ->
            if(checked){

                (view.imageView as? LottieAnimationView)?.playAnimation()
                // The visibility update runs before the branch below changes the labels. It only
                // reads the checked ids, so its result does not depend on that relabelling.
                updateNameFieldsVisibility(unknownSexImage, sexOneImage, sexTwoImage, sexThreeImage)

                var genre: ChildGenre? = null

                // Each branch looks up a button only to read its id and compare it with the
                // checked view's id.
                when(view.id){
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_single).id -> {

                        // A single pregnancy offers only unknown, male and female, so the third
                        // sex button is hidden.
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_three).visibility = View.GONE

                        requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).textView?.setText(R.string.im_pregnancy_settings_sex_unknown)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_one).textView?.setText(R.string.im_pregnancy_settings_sex_m)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_two).textView?.setText(R.string.im_pregnancy_settings_sex_f)

                        unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                        sexOneImage?.setAnimation(R.raw.anim_sex_male)
                        sexTwoImage?.setAnimation(R.raw.anim_sex_female)

                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).setText(R.string.im_pregnancy_settings_one_name)
                        requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).setHint(R.string.im_pregnancy_settings_one_name_hint)

                        // This id may still be the sex chosen under a previous pregnancy type.
                        val checkedSexId = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)?.checkedId

                        // Example: with heterozygous twins and MF (rb_three) checked, switching to
                        // single hides rb_three. Nothing matches, so the else branch checks
                        // rb_unknown and the sex becomes null.
                        genre = when(checkedSexId){
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id -> ChildGenre.M
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id -> ChildGenre.F
                            else -> {
                                requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)?.check(requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).id)
                                null
                            }
                        }
                        // Sex is sent before type each time, so the view model receives a genre
                        // that matches the new type.
                        vm.sex(genre)
                        vm.type(PregnancyType.Single)
                    }
                    // Homozygous twins keep rb_three hidden, even though its label and animation
                    // are updated, so only MM, FF or unknown can be chosen.
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).id -> {

                        requireView().findViewById<LayoutRadioButton>(R.id.rb_three).visibility = View.GONE

                        requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).textView?.setText(R.string.im_pregnancy_settings_sex_unknown)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_one).textView?.setText(R.string.im_pregnancy_settings_sex_mm)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_two).textView?.setText(R.string.im_pregnancy_settings_sex_ff)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_three).textView?.setText(R.string.im_pregnancy_settings_sex_mf)

                        unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                        sexOneImage?.setAnimation(R.raw.anim_sex_homozygote_mm)
                        sexTwoImage?.setAnimation(R.raw.anim_sex_homozygote_ff)
                        sexThreeImage?.setAnimation(R.raw.anim_sex_homozygote_mf)

                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).setText(R.string.im_pregnancy_settings_two_names)
                        requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).setHint(R.string.im_pregnancy_settings_two_names_hint_one)
                        requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).setHint(R.string.im_pregnancy_settings_two_names_hint_two)

                        val checkedSexId = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)?.checkedId

                        genre = when(checkedSexId){
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id -> ChildGenre.MM
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id -> ChildGenre.FF
                            else -> {
                                // As with a single pregnancy, a leftover MF choice is reset to
                                // unknown because MF is not offered for this type.
                                requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)?.check(requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).id)
                                null
                            }
                        }
                        vm.sex(genre)
                        vm.type(PregnancyType.TwinHomozygous)
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).id -> {

                        // Only heterozygous twins show the third, mixed-sex button.
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_three).visibility = View.VISIBLE

                        requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).textView?.setText(R.string.im_pregnancy_settings_sex_unknown)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_one).textView?.setText(R.string.im_pregnancy_settings_sex_mm)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_two).textView?.setText(R.string.im_pregnancy_settings_sex_ff)
                        requireView().findViewById<LayoutRadioButton>(R.id.rb_three).textView?.setText(R.string.im_pregnancy_settings_sex_mf)

                        unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                        sexOneImage?.setAnimation(R.raw.anim_sex_heterozygote_mm)
                        sexTwoImage?.setAnimation(R.raw.anim_sex_heterozygote_ff)
                        sexThreeImage?.setAnimation(R.raw.anim_sex_heterozygote_mf)

                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).setText(R.string.im_pregnancy_settings_two_names)
                        requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).setHint(R.string.im_pregnancy_settings_two_names_hint_one)
                        requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).setHint(R.string.im_pregnancy_settings_two_names_hint_two)

                        val checkedSexId = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)?.checkedId

                        // Every sex choice stays valid under this type, so no selection is reset.
                        // An unmatched id simply gives a null genre.
                        genre = when(checkedSexId){
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id -> ChildGenre.MM
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id -> ChildGenre.FF
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_three).id -> ChildGenre.MF
                            else -> null
                        }

                        vm.sex(genre)
                        vm.type(PregnancyType.TwinHeterozygous)
                    }
                }
            }
        }

        // The type buttons' animations are fixed and set once. The sex buttons' animations instead
        // change with the type.
        val typeSingleImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_single).imageView as? LottieAnimationView
        val typeHomozygoteImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).imageView as? LottieAnimationView
        val typeHeterozygoteImage = requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).imageView as? LottieAnimationView

        typeSingleImage?.setAnimation(R.raw.anim_type_single)
        typeHomozygoteImage?.setAnimation(R.raw.anim_type_homozygote)
        typeHeterozygoteImage?.setAnimation(R.raw.anim_type_heterozygote)

        // The sex handler maps the pressed button to a ChildGenre, using the type that is
        // currently checked. Example: with heterozygous twins checked, pressing rb_three gives MF.
        // With single checked, pressing rb_unknown matches nothing, so null is sent.
        requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex).checkedChangeAction = { view, checked ->
            if(checked){

                (view.imageView as? LottieAnimationView)?.playAnimation()

                // This hides the name fields when unknown is chosen and shows them for any known
                // sex.
                updateNameFieldsVisibility(unknownSexImage, sexOneImage, sexTwoImage, sexThreeImage)

                var genre: ChildGenre? = null

                val pregnancyType: Int? = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_type).checkedId

                when(pregnancyType){
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_single).id -> {
                        when(view.id){
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id -> genre = ChildGenre.M
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id -> genre = ChildGenre.F
                        }
                    }
                    // Both twin types share one mapping, so MM, FF and MF do not record homozygous
                    // versus heterozygous. The type is stored separately through vm.type.
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).id, requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).id -> {
                        when(view.id) {
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id -> genre = ChildGenre.MM
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id -> genre = ChildGenre.FF
                            requireView().findViewById<LayoutRadioButton>(R.id.rb_three).id -> genre = ChildGenre.MF
                        }
                    }
                }
                vm.sex(genre)
            }
        }

        // Each picker change is forwarded directly to the view model.
        requireView().findViewById<StepNumberPicker>(R.id.snp_pregnancy_settings_ecography_redating).valueChangedAction = {
            vm.ecographyRedating(it)
        }

        // The date dialog opens at the currently forced delivery date, or at today when none is
        // set. The chosen date then goes through setDate.
        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_force_assumed_delivery_date_value).setOnClickListener {
            ImDialogs.futureDate(context, vm.fixedDeliveryDate ?: LocalDate.now()){
                setDate(it)
            }
        }

        // Clearing goes through setDate(null), which resets the view model value, hides this
        // button and empties the label.
        requireView().findViewById<AppCompatImageView>(R.id.iv_pregnancy_settings_remove_delivery_date).setOnClickListener {
            setDate(null)
        }


        // Both notification rows reuse one included layout, so each row's tv_text and sw_value are
        // found inside that row's own include.
        requireView().findViewById<View>(R.id.i_pregnancy_settings_monthly_notification).findViewById<AppCompatTextView>(R.id.tv_text).setText(R.string.im_pregnancy_settings_month_notification)
        // Each toggle is written straight to the view model property.
        requireView().findViewById<View>(R.id.i_pregnancy_settings_monthly_notification).findViewById<SwitchCompat>(R.id.sw_value).setOnCheckedChangeListener { _, b ->
            vm.monthNotification = b
        }


        requireView().findViewById<View>(R.id.i_pregnancy_settings_quarter_notification).findViewById<AppCompatTextView>(R.id.tv_text).setText(R.string.im_pregnancy_settings_quarter_notification)
        requireView().findViewById<View>(R.id.i_pregnancy_settings_quarter_notification).findViewById<SwitchCompat>(R.id.sw_value).setOnCheckedChangeListener { _, b ->
            vm.quarterNotification = b
        }

        // Both action buttons only delegate to the view model.
        requireView().findViewById<ImButton>(R.id.bt_pregnancy_settings_birth).setOnClickListener {
            vm.gaveBirth()
        }

        requireView().findViewById<ImButton>(R.id.bt_pregnancy_settings_end_pregnancy).setOnClickListener {
            vm.endPregnancy()
        }

        // The theme handler maps each theme button to an index from 0 to 5 and updates the text
        // label to match.
        requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).checkedChangeAction = { view, checked ->
            if (checked) {
                when (view.id) {
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_0).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_default)
                        vm.theme = 0
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_1).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_rose)
                        vm.theme = 1
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_2).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_blue)
                        vm.theme = 2
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_3).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_lilac)
                        vm.theme = 3
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_4).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_yellow)
                        vm.theme = 4
                    }
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_5).id -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_green)
                        vm.theme = 5
                    }
                }
            }
        }

        // This is the reverse of the theme handler: the view model's index selects the button and
        // label. An index outside 0..5 changes nothing.
        vm.themeChanged = {
            when(it) {
                0 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_0).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_default)
                }
                1 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_1).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_rose)
                }
                2 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_2).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_blue)
                }
                3 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_3).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_lilac)
                }
                4 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_4).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_yellow)
                }
                5 -> {
                    requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_theme).check(requireView().findViewById<LayoutRadioButton>(R.id.rb_pregnancy_settings_theme_5).id)
                    requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_theme_value).setText(R.string.im_pregnancy_settings_theme_green)
                }
            }
        }

        // Each button is restored by setting both the group's checked id and the button's own
        // checked state. Sex is restored before type, so if checking the type button fires the
        // type handler, the sex id it reads is already the restored one.
        vm.restoreTypes = { type, sex ->
            val sexGroup = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex)
            val typeGroup = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_type)

            when(sex){
                // The label on rb_one depends on the type, so one button stands for both M and MM.
                // The same holds for rb_two with F and FF.
                ChildGenre.M, ChildGenre.MM -> {
                    sexGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_one).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_one).setChecked(true)
                }
                ChildGenre.F, ChildGenre.FF -> {
                    sexGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_two).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_two).setChecked(true)
                }
                ChildGenre.MF -> {
                    sexGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_three).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_three).setChecked(true)
                }
                // A null sex and Unknown both select rb_unknown.
                null, ChildGenre.Unknown -> {
                    sexGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).setChecked(true)
                }
            }

            // Any type other than the twin ones, including none, restores a single pregnancy
            when(type){
                PregnancyType.TwinHomozygous -> {
                    typeGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).setChecked(true)
                }
                PregnancyType.TwinHeterozygous -> {
                    typeGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).setChecked(true)
                }
                else -> {
                    typeGroup.checkedId = requireView().findViewById<LayoutRadioButton>(R.id.rb_single).id
                    requireView().findViewById<LayoutRadioButton>(R.id.rb_single).setChecked(true)
                }
            }
        }

        // Blank names are skipped, so a blank value from the view model never clears a field. A
        // non-blank setText fires the watchers from onActivityCreated, which send the same name
        // back through name1 or name2.
        vm.namesChanged = { name1: String?, name2: String? ->
            if (!name1.isNullOrBlank()) requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).setText(name1)
            if (!name2.isNullOrBlank()) requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).setText(name2)
        }

        // A null redating value is shown as 0.
        vm.ecographyRedatingChanged = {
            requireView().findViewById<StepNumberPicker>(R.id.snp_pregnancy_settings_ecography_redating).value = it ?: 0
        }

        // Going through setDate also calls vm.forceDeliveryDate, so the restored date is written
        // back to the view model. It also updates the remove button and the label.
        vm.fixedDeliveryDateChanged = {
            setDate(it)
        }

        // The dialog work is posted to the UI thread because this callback may be called from
        // elsewhere. If the fragment has no activity, nothing happens.
        vm.loadingChanged =  { show ->
            activity?.runOnUiThread {
                // A repeated show=true keeps the existing dialog instead of stacking a new one.
                // Example: true, true, false creates one dialog, keeps it, then dismisses it and
                // sets the field back to null.
                loadingDialog = if (show)
                    if (loadingDialog == null) ImDialogs.load(context)
                    else loadingDialog
                else {
                    loadingDialog?.dismiss()
                    null
                }
            }
        }

        // The initial switch states are set after the listeners above are attached. A change from
        // the current state fires the listener, which writes the same value back to the view
        // model.
        requireView().findViewById<View>(R.id.i_pregnancy_settings_monthly_notification).findViewById<SwitchCompat>(R.id.sw_value).isChecked = vm.monthNotification
        requireView().findViewById<View>(R.id.i_pregnancy_settings_quarter_notification).findViewById<SwitchCompat>(R.id.sw_value).isChecked = vm.quarterNotification

    }

    // Shows the name fields and sex animations that fit the checked pregnancy type and sex
    private fun updateNameFieldsVisibility(unknownSexImage: LottieAnimationView?, sexOneImage: LottieAnimationView?, sexTwoImage: LottieAnimationView?, sexThreeImage: LottieAnimationView?) {

        // Both checked ids are read fresh from the groups, so the result matches whatever the
        // calling handler has just checked.
        val checkedTypeId = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_type).checkedId
        val checkedSexId = requireView().findViewById<LayoutRadioGroup>(R.id.rg_pregnancy_settings_sex).checkedId

        when {
            // An unknown sex takes priority over any type and hides the label and both name
            // fields. In this case the animations are left unchanged.
            checkedSexId == requireView().findViewById<LayoutRadioButton>(R.id.rb_unknown).id -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).visibility = View.GONE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).visibility = View.GONE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).visibility = View.GONE
            }
            // A single pregnancy with a known sex shows one name field and the single-child
            // animations.
            checkedTypeId == requireView().findViewById<LayoutRadioButton>(R.id.rb_single).id -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).visibility = View.GONE

                unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                sexOneImage?.setAnimation(R.raw.anim_sex_male)
                sexTwoImage?.setAnimation(R.raw.anim_sex_female)
            }
            // Twins with a known sex show both name fields and the homozygous animations,
            // including the one for the third button.
            checkedTypeId == requireView().findViewById<LayoutRadioButton>(R.id.rb_homozygote).id -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).visibility = View.VISIBLE

                unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                sexOneImage?.setAnimation(R.raw.anim_sex_homozygote_mm)
                sexTwoImage?.setAnimation(R.raw.anim_sex_homozygote_ff)
                sexThreeImage?.setAnimation(R.raw.anim_sex_homozygote_mf)
            }
            // The heterozygous branch matches the homozygous one, except that it uses the
            // heterozygous animation set.
            checkedTypeId == requireView().findViewById<LayoutRadioButton>(R.id.rb_heterozygote).id -> {
                requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_name).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_one).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.et_pregnancy_settings_name_two).visibility = View.VISIBLE

                unknownSexImage?.setAnimation(R.raw.anim_sex_undefined)
                sexOneImage?.setAnimation(R.raw.anim_sex_heterozygote_mm)
                sexTwoImage?.setAnimation(R.raw.anim_sex_heterozygote_ff)
                sexThreeImage?.setAnimation(R.raw.anim_sex_heterozygote_mf)
            }
        }
    }

    /**
     * The watchers are added here, which runs before onStart, so they are already in place when
     * namesChanged calls setText.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.et_pregnancy_settings_name_one).addTextChangedListener(object : TextWatcher{
            // Every edit, including clearing the field, reaches the view model; a null Editable is
            // sent as an empty string.
            override fun afterTextChanged(editable: Editable?) {vm.name1(editable?.toString() ?: "")}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextView>(R.id.et_pregnancy_settings_name_two).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {vm.name2(editable?.toString() ?: "")}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The keyboard is hidden before saving. close is passed as the callback to savePregnancy, so
     * the screen closes only when savePregnancy invokes it.
     */
    override fun onBackPressed(): Boolean {

        view?.hideKeyboard()

        vm.savePregnancy{
            vm.close()
        }

        return false
    }

    /**
     * This is the single place that keeps the forced delivery date consistent across the view
     * model, the remove button and the label. It is used by the date dialog, the remove button and
     * fixedDeliveryDateChanged.
     */
    fun setDate(selection: LocalDate?){
        vm.forceDeliveryDate(selection)
        if(selection == null) requireView().findViewById<AppCompatImageView>(R.id.iv_pregnancy_settings_remove_delivery_date).visibility = View.GONE
        else requireView().findViewById<AppCompatImageView>(R.id.iv_pregnancy_settings_remove_delivery_date).visibility = View.VISIBLE
        // The date is formatted with a pattern taken from a string resource. A null selection sets
        // null text, so the label shows nothing.
        requireView().findViewById<AppCompatTextView>(R.id.tv_pregnancy_settings_force_assumed_delivery_date_value).text = selection?.format(DateTimeFormatter.ofPattern(getString(R.string.im_forward_slashed_date_format)))
    }
}
