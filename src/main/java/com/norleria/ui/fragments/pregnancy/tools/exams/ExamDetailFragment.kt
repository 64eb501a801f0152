/*
 * Shows one exam and keeps its checkbox and details list in step with ExamDetailViewModel. onStart
 * wires the toolbar and ad view, then installs the examChanged callback, through which the view
 * model pushes an exam and its checked value. The callback refills the included exam header and
 * rebuilds the details list, while user toggles of the checkbox flow back through vm.userExam.
 */
package com.norleria.ui.fragments.pregnancy.tools.exams

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.tools.exams.ExamDetailViewModel
import com.norleria.business.screens.pregnancy.tools.exams.ExamDetailScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.pregnancy.tools.exams.ExamDetailsAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamDetailFragment : AbsFragment<ExamDetailScreen, ExamDetailViewModel>() {

  override val vm: ExamDetailViewModel by viewModel()
  override val layout = R.layout.fragment_exams_detail

  override fun onStart() {
    super.onStart()

    toolbar = requireView().findViewById(R.id.tb_exams_detail)
    requireView().findViewById<View>(R.id.i_exams_detail_ad).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(vm.spaceName)
    // Ad taps are routed to vm.ad through a bound method reference.
    requireView().findViewById<View>(R.id.i_exams_detail_ad).findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad

    // Each onStart replaces any earlier callback. The checkbox listener is detached before
    // isChecked is written, or restoring the state would call vm.userExam again. It is reattached
    // only after every field is set. A fresh ExamDetailsAdapter is built per update.
    vm.examChanged = { exam, value ->
      // Silence the checkbox while its state is restored
      requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatCheckBox>(R.id.cb_exam).setOnCheckedChangeListener { _, _ -> }
      requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatCheckBox>(R.id.cb_exam).isChecked = value
      requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_title).text = exam.title

      if (exam.startingWeek != null && exam.endingWeek != null) {
        // The week range shows only when both bounds exist. For example, startingWeek 10 and
        // endingWeek 13 become the two format arguments, while a null in either hides the line.
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_description).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_description).text = getString(R.string.im_exams_detail_weeks, exam.startingWeek, exam.endingWeek)
      } else {
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_description).visibility = View.GONE
      }
      if (exam.description.isNullOrBlank()) {
        // A null or blank description hides the note rather than leaving an empty view.
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_note).visibility = View.GONE
      } else {
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_note).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatTextView>(R.id.tv_exam_note).text = exam.description
      }
      requireView().findViewById<View>(R.id.i_exams_detail).findViewById<ImButton>(R.id.bt_exam_details).visibility = View.GONE
      requireView().findViewById<View>(R.id.i_exams_detail).findViewById<AppCompatCheckBox>(R.id.cb_exam).setOnCheckedChangeListener { _, isChecked ->
        vm.userExam(isChecked)
      }

      requireView().findViewById<RecyclerView>(R.id.rv_exams_detail).adapter = ExamDetailsAdapter(exam.details, vm)
    }
  }
}
