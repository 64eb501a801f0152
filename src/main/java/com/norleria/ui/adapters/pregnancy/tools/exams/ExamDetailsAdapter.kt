/*
 * Lists the details of one exam as rows of a single kind, one row per ExamDetail, each with a
 * title and an optional description. onBindViewHolder binds each row directly by position.
 */
package com.norleria.ui.adapters.pregnancy.tools.exams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.actions.pregnancy.tools.exams.ExamDetailActions
import com.norleria.models.domain.pregnancy.ExamDetail
import com.norleria.ui.R

class ExamDetailsAdapter(private val examDetails: List<ExamDetail>, val actions: ExamDetailActions) : RecyclerView.Adapter<ExamDetailsAdapter.ExamDetailViewHolder>() {


    inner class ExamDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The title is always written. The description view's visibility and text are set on every
         * bind, so a recycled row never keeps an earlier detail's state.
         */
        fun bind(examDetail: ExamDetail){
            itemView.findViewById<AppCompatTextView>(R.id.tv_exam_detail_title).text = examDetail.title
            // A null or blank description hides the view. The else branch must set VISIBLE again
            // because a recycled row may have been hidden.
            if(examDetail.description.isNullOrBlank()){
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_detail_description).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_detail_description).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_exam_detail_description).text = examDetail.description

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamDetailViewHolder {
        return ExamDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return examDetails.size
    }

    override fun onBindViewHolder(holder: ExamDetailViewHolder, position: Int) {
        holder.bind(examDetails[position])
    }
}
