/*
 * Shows a list of exams, each with a done checkbox, a title, an optional week range, an optional
 * note and a details button. The checked value is read from actions.examDone at bind time, not
 * from the Exam. User toggles are reported through actions.userExam with the row's adapter
 * position. Tapping a row that has details calls actions.details. The exam list and readOnly flag
 * are fixed at construction.
 */
package com.norleria.ui.adapters.pregnancy.tools.exams

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.exams.ExamsActions
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.ui.R
import com.norleria.ui.views.common.ImButton

class ExamsAdapter(
    val exams: List<Exam>, val readOnly: Boolean,
    val actions: ExamsActions
) : RecyclerView.Adapter<ExamsAdapter.ExamViewHolder>() {

    inner class ExamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(exam: Exam) {

            // Resources supply the formatted week-range string below.
            val res = itemView.resources

            // In read-only mode the checkbox is disabled, so the user cannot toggle it.
            if (readOnly) {
                itemView.findViewById<AppCompatCheckBox>(R.id.cb_exam).isEnabled = false
            }

            // Detach the previous listener so setting the checked state does not report a user change
            itemView.findViewById<AppCompatCheckBox>(R.id.cb_exam)
                .setOnCheckedChangeListener { buttonView, isChecked -> }
            itemView.findViewById<AppCompatCheckBox>(R.id.cb_exam).isChecked = actions.examDone(exam)
            // The real listener is attached only after isChecked is set. adapterPosition is read
            // when the change happens, so it reflects the row's position at that moment.
            itemView.findViewById<AppCompatCheckBox>(R.id.cb_exam).setOnCheckedChangeListener { buttonView, isChecked ->
                actions.userExam(adapterPosition, exam, isChecked)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_exam_title).text = exam.title

            // The week range shows only when both bounds are present. For example, a start of 10
            // and an end of 13 are passed as the two arguments of im_exams_weeks.
            if (exam.startingWeek != null && exam.endingWeek != null){
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_description).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_description).text = res.getString(R.string.im_exams_weeks, exam.startingWeek, exam.endingWeek)
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_description).visibility = View.GONE
            }

            // A null or blank note hides the view. The VISIBLE branch is needed because a recycled
            // row may have been hidden.
            if(exam.description.isNullOrBlank()) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_note).visibility = View.GONE
            } else{
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_note).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_note).text = exam.description
            }

            // The whole row, not only the button, becomes the click target for opening the
            // details.
            if(exam.details.isNotEmpty()){
                itemView.findViewById<ImButton>(R.id.bt_exam_details).visibility = View.VISIBLE
                itemView.setOnClickListener { actions.details(exam) }
            } else {
                itemView.findViewById<ImButton>(R.id.bt_exam_details).visibility = View.GONE
                // An empty listener replaces any earlier one, so a recycled row without details no
                // longer opens another exam's details.
                itemView.setOnClickListener { }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
        return ExamViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam, parent, false))
    }

    override fun getItemCount(): Int {
        return exams.size
    }

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        holder.bind(exams[position])
    }
}
