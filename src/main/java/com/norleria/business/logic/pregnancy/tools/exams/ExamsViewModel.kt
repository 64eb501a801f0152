/*
 * Backs the exams screen. On resume it picks the pregnancy to filter by and publishes that
 * trimester's exams through examsChanged. While resumed, a repository listener republishes the
 * list. Pausing swaps that listener for a no-op. Toggling, checking or opening an exam needs the
 * pregnancy chosen on resume.
 */
package com.norleria.business.logic.pregnancy.tools.exams

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.pregnancy.tools.exams.ExamsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.exams.ExamDetailScreen
import com.norleria.business.screens.pregnancy.tools.exams.ExamsScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.VersioningRepository
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.Pregnancy
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ExamsViewModel : AbsViewModel<ExamsScreen>(), ExamsActions {

    private val pregnancyRepository by inject<PregnancyRepository>()
    private val versioningRepository by inject<VersioningRepository>()

    private var pregnancyFilter: Pregnancy? = null

    /**
     * Starting trimester comes from the months count: 1 or 2 gives 1, 4 gives 2, and 0 or 6 gives
     * 3.
     */
    private var selectedTrimester = when (pregnancyRepository.monthsInPregnancy) {
        in 1..2 -> 1
        in 3..5 -> 2
        else -> 3
    }
        set(value) {
            field = value
            // Notifies the view on every assignment, even when the value is unchanged.
            trimesterChanged(value)
        }

    var examsChanged: (exams: List<Exam>, readonly: Boolean) -> Unit = { _, _ -> }
    var examChanged: (position: Int) -> Unit = {}
    var trimesterChanged: (position: Int) -> Unit = {}

    override fun resumed() {
        super.resumed()

        versioningRepository.checkAvailableExamsVersion()

        // Without arguments pregnancyFilter stays null, so userExam, examDone and details return
        // early. An unknown id falls back to the current pregnancy.
        arguments?.let { args ->
            pregnancyFilter =
                pregnancyRepository.pregnancies.firstOrNull { it.localId == args.pregnancyId }
                    ?: pregnancyRepository.currentPregnancy
        }

        trimester(selectedTrimester)

        pregnancyRepository.availableExamsChanged = {
            trimester(selectedTrimester)
        }
    }

    override fun paused() {
        super.paused()

        pregnancyRepository.availableExamsChanged = {}
    }

    override fun trimester(value: Int) {
        selectedTrimester = value
        val exams = pregnancyRepository.examsByTrimester(selectedTrimester)
        // The list is read-only whenever a pregnancy id was passed in.
        examsChanged(exams, arguments?.pregnancyId != null)
    }

    override fun userExam(changedPosition: Int, exam: Exam, done: Boolean) {

        viewModelScope.launch {
            val pregnancy = pregnancyFilter ?: return@launch

            pregnancyRepository.updateUserExam(pregnancy, exam, done)
            // Runs only after updateUserExam returns, so the view refreshes the row after the
            // change is stored.
            examChanged(changedPosition)
        }
    }

    override fun examDone(exam: Exam): Boolean {

        val pregnancy = pregnancyFilter ?: return false

        return pregnancyRepository.examDone(pregnancy, exam)
    }

    override fun details(exam: Exam) {

        val pregnancy = pregnancyFilter ?: return

        navigate(ExamDetailScreen(exam.id, pregnancy.localId))
    }
}
