/*
 * Fragment screen for entering a blood pressure reading, acting as a thin view over
 * AddBloodPressureViewModel. onStart shows the model's date and lets the user pick a past date. It
 * also wires the cancel and save buttons to the model and routes model errors to on-screen
 * feedback. Once the enter transition has finished, text watchers copy the two typed values into
 * vm.min and vm.max, so the model always holds the latest input when add is called.
 */
package com.norleria.ui.fragments.tools.bloodpressure

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.norleria.business.logic.tools.bloodpressure.AddBloodPressureViewModel
import com.norleria.business.screens.tools.bloodpressure.AddBloodPressureScreen
import com.norleria.ui.R
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.ImButton

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.format.DateTimeFormatter

class AddBloodPressureFragment: AbsFragment<AddBloodPressureScreen, AddBloodPressureViewModel>() {

	override val vm: AddBloodPressureViewModel by viewModel()
	override val layout = R.layout.fragment_add_blood_pressure

	override fun onStart() {
		super.onStart()
		toolbar = view?.findViewById<Toolbar>(R.id.tb_add_blood_pressure)
		requireView().findViewById<AppCompatTextView>(R.id.tv_add_blood_pressure_date_value).text = vm.date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
		// The label text is set from vm.date both here and in the dialog callback, so it always
		// shows what the model stores.
		requireView().findViewById<AppCompatTextView>(R.id.tv_add_blood_pressure_date_value).setOnClickListener {
			ImDialogs.pastDate(context) {
				vm.date = it
				requireView().findViewById<AppCompatTextView>(R.id.tv_add_blood_pressure_date_value).text = vm.date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
			}
		}
		requireView().findViewById<ImButton>(R.id.bt_add_blood_pressure_cancel).setOnClickListener {
			vm.cancel()
		}
		requireView().findViewById<ImButton>(R.id.bt_add_blood_pressure_save).setOnClickListener {
			vm.add()
		}
		// A null error message is shown as an empty string rather than skipped.
		vm.error = { view.errorFeedback(it.message ?: "") }
	}

	/**
	 * The watchers are attached here rather than in onStart, so typed values reach the model only
	 * after the transition ends.
	 */
	override fun onEnterTransitionFinished() {
		super.onEnterTransitionFinished()
		requireView().findViewById<TextView>(R.id.et_add_blood_pressure_min_value).addTextChangedListener(
			object : TextWatcher {
				override fun afterTextChanged(text: Editable?) {
					if (text != null) {
						// Decimal input is rounded, so "120.6" becomes 121. Empty or non-numeric
						// text stores -1, while a null Editable leaves vm.min unchanged.
						vm.min = text.toString().toFloatOrNull()?.roundToInt() ?: -1
					}
				}

				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
			}
		)
		requireView().findViewById<TextView>(R.id.et_add_blood_pressure_max_value).addTextChangedListener(
			object : TextWatcher {
				override fun afterTextChanged(text: Editable?) {
					if (text != null) {
						// This uses the same parsing as vm.min, so "79.4" gives 79 and invalid
						// text gives -1.
						vm.max = text.toString().toFloatOrNull()?.roundToInt() ?: -1
					}
				}
				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
			}
		)
	}
}
