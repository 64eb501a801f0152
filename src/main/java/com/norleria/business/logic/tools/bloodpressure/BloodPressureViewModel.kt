/*
 * Feeds a blood pressure screen with its newest reading and a newest-first history, and turns
 * screen actions into navigation or an external view intent. On resume it pushes the repository's
 * current readings through the two callbacks, then subscribes to repository changes. On pause that
 * subscription is swapped for a no-op.
 */
package com.norleria.business.logic.tools.bloodpressure

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.tools.bloodpressure.BloodPressureActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tools.bloodpressure.AddBloodPressureScreen
import com.norleria.business.screens.tools.bloodpressure.BloodPressureHistoryScreen
import com.norleria.business.screens.tools.bloodpressure.BloodPressureScreen
import com.norleria.data.BloodPressureRepository
import com.norleria.models.domain.bloodpressure.BloodPressure
import org.koin.core.component.inject

class BloodPressureViewModel: AbsViewModel<BloodPressureScreen>(), BloodPressureActions {
    private val bloodPressureRepository: BloodPressureRepository by inject()

    var lastBloodPressureChanged: (BloodPressure) -> Unit = {}
    var bloodPressureHistoryChanged: (List<BloodPressure>) -> Unit = {}

    override fun resumed() {
        super.resumed()
        // Sorting ascending by date and then reversing yields newest first.
        val bloodPressures = bloodPressureRepository.bloodPressures.sortedBy { it.date }.asReversed()
        // The latest reading is chosen by dateSeconds, not date; with no readings this callback is
        // skipped while history still receives an empty list.
        bloodPressures.maxByOrNull { it.dateSeconds }?.let { lastBloodPressureChanged(it) }
        bloodPressureHistoryChanged(bloodPressures)

        // Assigning replaces any earlier listener, so repeated resumes never stack listeners.
        bloodPressureRepository.bloodPressuresChanged = { _bloodPressures ->
            _bloodPressures.maxByOrNull { it.dateSeconds }?.let { lastBloodPressureChanged(it) }
            bloodPressureHistoryChanged(_bloodPressures.sortedBy { it.date }.asReversed())
        }
    }
    override fun paused() {
        super.paused()
        // The no-op keeps repository changes from reaching callbacks while paused.
        bloodPressureRepository.bloodPressuresChanged = {
        }
    }
    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun addBloodPressure() { navigate(AddBloodPressureScreen()) }

    override fun viewAll() { navigate(BloodPressureHistoryScreen()) }

    val spaceName: String = "pressione"
}
