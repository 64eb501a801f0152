/*
 * Builds the fertility settings screen and routes the user's edits back to the view model. onStart
 * binds the toolbar and the two navigation buttons, then registers a callback with the view model.
 * Each time settings arrive, that callback builds a fresh adapter. Switch toggles are dispatched
 * to view-model setters by numeric setting code. Text taps open a bounded day picker through
 * selectDays, and the picked value goes back to the matching setter.
 */
package com.norleria.ui.fragments.fertility

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.fertility.FertilitySettingsViewModel
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_AUTO_PERIOD_DURATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_FERTILE_PHASE_BEGIN_NOTIFICATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_LUTEAL_PHASE_DURATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_MENSTRUAL_PHASE_DURATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_NEXT_MENSTRUATION_NOTIFICATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_OVULATION_DAY_NOTIFICATION
import com.norleria.business.logic.fertility.FertilitySettingsViewModel.Companion.TYPE_PERIOD_DURATION
import com.norleria.business.screens.fertility.FertilitySettingsScreen
import com.norleria.data.MAX_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.data.MAX_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.MAX_PERIOD_DURATION_DAYS
import com.norleria.data.MIN_LUTEAL_PHASE_DURATION_DAYS
import com.norleria.data.MIN_MENSTRUAL_FLOW_DURATION_DAYS
import com.norleria.data.MIN_PERIOD_DURATION_DAYS
import com.norleria.ui.R
import com.norleria.ui.adapters.fertility.FertilitySettingsAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImModalSheetBuilder
import com.norleria.ui.utils.StaticLinearLayoutManager
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class FertilitySettingsFragment : AbsFragment<FertilitySettingsScreen, FertilitySettingsViewModel>() {

    override val vm: FertilitySettingsViewModel by viewModel<FertilitySettingsViewModel>()
    override val layout: Int = R.layout.fragment_fertility_settings

    override fun onStart() {
        super.onStart()

        val tbFertilitySettings = view?.findViewById<Toolbar>(R.id.tb_fertility_settings)
        toolbar = tbFertilitySettings

        // requireView is used from here on, so this code assumes the view exists once onStart
        // runs.
        val rvFertilitySettings = requireView().findViewById<RecyclerView>(R.id.rv_fertility_settings)
        rvFertilitySettings.layoutManager = StaticLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false, true)

        val btFertilitySettingsPregnant = requireView().findViewById<ImButton>(R.id.bt_fertility_settings_pregnant)
        btFertilitySettingsPregnant.setOnClickListener { vm.pregnant() }

        val btFertilitySettingsMenstrualHistory = requireView().findViewById<ImButton>(R.id.bt_fertility_settings_menstrual_history)
        btFertilitySettingsMenstrualHistory.setOnClickListener { vm.menstrualHistory() }

        // Every settings delivery replaces the list's adapter, so row callbacks are rebuilt along
        // with the data.
        vm.settingsChanged = { settings ->
            val adapter = FertilitySettingsAdapter(settings)
            // Dispatch on the numeric code of the toggled setting
            adapter.switchSettingAction = { _, settingCode, enabled ->
                when (settingCode) {
                    // Codes not matched here, such as the text codes TYPE_PERIOD_DURATION to
                    // TYPE_LUTEAL_PHASE_DURATION, do nothing on toggle.
                    TYPE_AUTO_PERIOD_DURATION -> vm.autoPeriodDuration(enabled)
                    TYPE_NEXT_MENSTRUATION_NOTIFICATION -> vm.nextMenstruationNotification(enabled)
                    TYPE_FERTILE_PHASE_BEGIN_NOTIFICATION -> vm.fertilePhaseBeginNotification(enabled)
                    TYPE_OVULATION_DAY_NOTIFICATION -> vm.ovulationDayNotification(enabled)
                }
            }
            // Dispatch on the numeric code of the tapped setting
            adapter.textSettingAction = { setting, settingCode ->
                when (settingCode) {
                    // The picker starts at the view model's current value and is clamped to its
                    // own range. For period duration that range is MIN_PERIOD_DURATION_DAYS to
                    // MAX_PERIOD_DURATION_DAYS. The chosen number is handed to periodDuration.
                    TYPE_PERIOD_DURATION -> selectDays(vm.periodDuration, MIN_PERIOD_DURATION_DAYS, MAX_PERIOD_DURATION_DAYS, setting.titleRes) { value ->
                        vm.periodDuration(value)
                    }
                    TYPE_MENSTRUAL_PHASE_DURATION -> selectDays(vm.menstrualPhaseDuration, MIN_MENSTRUAL_FLOW_DURATION_DAYS, MAX_MENSTRUAL_FLOW_DURATION_DAYS, setting.titleRes) { value ->
                        vm.menstrualPhaseDuration(value)
                    }
                    TYPE_LUTEAL_PHASE_DURATION -> selectDays(vm.lutealPhaseDuration, MIN_LUTEAL_PHASE_DURATION_DAYS, MAX_LUTEAL_PHASE_DURATION_DAYS, setting.titleRes) { value ->
                        vm.lutealPhaseDuration(value)
                    }
                }
            }
            // The list is looked up again by id instead of reusing rvFertilitySettings, which is a
            // local of onStart.
            requireView().findViewById<RecyclerView>(R.id.rv_fertility_settings).adapter = adapter
        }
    }

    /**
     * Returns null and shows nothing when the fragment has no context, so result is never invoked
     * in that case. Otherwise the sheet labels values with the im_days plural and the im_done
     * button.
     */
    fun selectDays(currentValue: Int, min: Int, max: Int, titleRes: Int, result: (Int) -> Unit): Unit? =
        context?.let {
            ImModalSheetBuilder.numberSelector(
                it,
                currentValue,
                min,
                max,
                titleRes,
                R.plurals.im_days,
                R.string.im_done,
                result
            )
        }
}
