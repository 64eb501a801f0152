/*
 * Drives an exam detail screen. On resume it finds the pregnancy from the arguments (falling back
 * to the repository's current one) and the exam by id, then reports the exam's done state through
 * examChanged. userExam saves the user's toggle against the pregnancy found on resume, so it does
 * nothing until resumed has set pregnancyFilter. ad opens a URL with a view intent.
 */
package com.norleria.business.logic.pregnancy.tools.exams

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.pregnancy.tools.exams.ExamDetailActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.exams.ExamDetailScreen
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.Pregnancy

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class ExamDetailViewModel : AbsViewModel<ExamDetailScreen>(), ExamDetailActions {
    val spaceName: String = "esame"
    private val pregnancyRepository by inject<PregnancyRepository>()
    private var pregnancyFilter: Pregnancy? = null

    /**
     * No-op by default; the screen assigns it to receive the exam and whether it is done.
     */
    var examChanged: (Exam, Boolean) -> Unit = { _, _ -> }

    override fun resumed() {
        super.resumed()

        val businessArguments = arguments ?: return

        // Retrieving pregnancy
        pregnancyFilter = pregnancyRepository.pregnancies
            .firstOrNull { it.localId == businessArguments.pregnancyId }
            ?: pregnancyRepository.currentPregnancy
        // Returns without calling examChanged when the exam id matches no available exam or no
        // pregnancy was found.
        val exam = pregnancyRepository.availableExams.firstOrNull { it.id == businessArguments.examId }
            ?: return
        val pregnancy = pregnancyFilter ?: return
        val checked = pregnancyRepository.examDone(pregnancy, exam)
        examChanged(exam, checked)
    }

    override fun userExam(done: Boolean) {
        val businessArguments = arguments ?: return
        val exam = pregnancyRepository.availableExams.firstOrNull { it.id == businessArguments.examId }
            ?: return
        // The update runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            pregnancyFilter?.let {
                pregnancyRepository.updateUserExam(
                    pregnancy = it,
                    exam = exam,
                    done = done,
                )
            }
        }
    }

    override fun ad(url: String) {
        launchIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }
}
