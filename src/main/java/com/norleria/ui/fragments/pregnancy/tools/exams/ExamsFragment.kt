/*
 * Lists exams for one trimester and lets the user switch trimester with a radio group. Selections
 * go through handleCheck to vm.trimester. The view model answers through callbacks: a new list
 * replaces the adapter, an index refreshes one row, and a trimester number moves the selection.
 * Work is posted to the UI thread and skipped when there is no activity.
 */
package com.norleria.ui.fragments.pregnancy.tools.exams

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.logic.pregnancy.tools.exams.ExamsViewModel
import com.norleria.business.screens.pregnancy.tools.exams.ExamsScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.exams.ExamsAdapter
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamsFragment : AbsFragment<ExamsScreen, ExamsViewModel>() {

  override val vm: ExamsViewModel by viewModel()
  override val layout = R.layout.fragment_exams

  override fun onStart() {
    super.onStart()

    toolbar = requireView().findViewById(R.id.tb_exams)
    requireView().findViewById<RadioGroup>(R.id.rg_exams).setOnCheckedChangeListener { _, radioButtonId ->
      handleCheck(radioButtonId)
    }
    vm.examsChanged = { exams, data ->
      activity?.runOnUiThread {
        view?.findViewById<RecyclerView>(R.id.rv_exams)?.adapter = ExamsAdapter(exams, data, vm)
      }
    }
    vm.examChanged = {
      activity?.runOnUiThread {
        // Only the row at this position rebinds.
        view?.findViewById<RecyclerView>(R.id.rv_exams)?.adapter?.notifyItemChanged(it)
      }
    }
    vm.trimesterChanged = {
      activity?.runOnUiThread {
        if (view == null) return@runOnUiThread
        // Silence the group while the trimester is selected programmatically
        requireView().findViewById<RadioGroup>(R.id.rg_exams).setOnCheckedChangeListener { _, _ -> }
        // The listener is detached around this block so the programmatic check does not call
        // vm.trimester again. Any value but 1 or 2, such as 0 or 4, checks the third button.
        when (it) {
          1 -> {
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_exams_trimester_1)?.isChecked = true
          }
          2 -> {
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_exams_trimester_2)?.isChecked = true
          }
          else -> {
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_exams_trimester_3)?.isChecked = true
          }
        }
        requireView().findViewById<RadioGroup>(R.id.rg_exams).setOnCheckedChangeListener { _, radioButtonId ->
          handleCheck(radioButtonId)
        }
      }
    }
  }

  /**
   * Maps a checked radio id to trimester 1 to 3. Any other id, such as -1 when the group is
   * cleared, is ignored.
   */
  fun handleCheck(radioButtonId: Int) {
    when (radioButtonId) {
      R.id.rb_exams_trimester_1 -> {
        vm.trimester(1)
      }
      R.id.rb_exams_trimester_2 -> {
        vm.trimester(2)
      }
      R.id.rb_exams_trimester_3 -> {
        vm.trimester(3)
      }
    }
  }

}
