/*
 * Collects a blood pressure reading from the screen and, once it passes validation, stores it
 * through the injected repository and navigates back. The screen sets date, min, max and the error
 * callback before calling add. Each failed check sends one localized UiError through that callback
 * instead of saving.
 */
package com.norleria.business.logic.tools.bloodpressure

import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.actions.tools.bloodpressure.AddBloodPressureActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.tools.bloodpressure.AddBloodPressureScreen
import com.norleria.commons.toSeconds
import com.norleria.data.BloodPressureRepository
import com.norleria.data.ModelProvider
import com.norleria.models.utils.UiError

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class AddBloodPressureViewModel : AbsViewModel<AddBloodPressureScreen>(), AddBloodPressureActions {

    private val bloodPressureRepository: BloodPressureRepository by inject()
    private val resources: Resources by inject()

    var date: LocalDate = LocalDate.now()
    /**
     * -1 means no value has been entered yet, and add uses it to choose the empty-field message.
     */
    var min: Int = -1
    var max: Int = -1
    var error: (UiError) -> Unit = {}

    override fun cancel() {
        back()
    }

    override fun add() {
        // Both values must be from 1 to 299 inclusive: min 80 and max 300 fails here and, since
        // neither is -1, reaches the invalid message.
        if (min in 1..299 && max in 1..299) {
            viewModelScope.launch {
                // The date is converted to seconds before the reading is built.
                val dateAsSeconds = date.toSeconds(false)
                // Navigation back happens only from the lambda passed to either, so the screen
                // stays open unless that lambda runs.
                bloodPressureRepository.addBloodPressure(
                    ModelProvider.bloodPressure(min, max, dateAsSeconds)
                )
                    .either({ back() })
            }
        } else if (min == -1) {
            error(
                UiError(message = resources.getString(R.string.im_add_blood_pressure_error_empty_min))
            )
        } else if (max == -1) {
            error(
                UiError(message = resources.getString(R.string.im_add_blood_pressure_error_empty_max))
            )
        } else {
            error(
                UiError(message = resources.getString(R.string.im_add_blood_pressure_error_invalid))
            )
        }
    }

}
