/*
 * Collects a weight and a date from the screen and saves them as a new entry for the current
 * pregnancy. The screen sets weight and date first, then calls save, which runs in viewModelScope.
 * There it builds the model, hands it to the weight repository and goes back on success. Too-large
 * and too-small rejections are turned into one shared localized message and sent through
 * errorAction. Cancel simply goes back.
 */
package com.norleria.business.logic.pregnancy.tools.weight

import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.actions.pregnancy.tools.weight.AddWeightActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.weight.AddWeightScreen
import com.norleria.commons.toSeconds
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.models.domain.error.AddWeightWeightTooLarge
import com.norleria.models.domain.error.AddWeightWeightTooSmall
import com.norleria.models.utils.UiError

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class AddWeightViewModel : AbsViewModel<AddWeightScreen>(), AddWeightActions {

    private val weightRepository: WeightRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    internal val resources: Resources by inject()

    /**
     * Starts at 0 until the screen sets it, and it isn't range-checked here. Limits show up only
     * as the repository's too-large or too-small errors.
     */
    var weight: Float = 0f
    /**
     * Defaults to the day the view model was created.
     */
    var date = LocalDate.now()
    /**
     * Does nothing by default, so errors are not shown unless the screen assigns a handler.
     */
    var errorAction: (UiError) -> Unit = {}

    override fun cancel() { back() }

    override fun save() {
        viewModelScope.launch {
            ModelProvider.weight(
                weight,
                date.toSeconds(true)
            ).let {
                // Within either, the first lambda handles success and the second handles failure.
                weightRepository.addWeight(pregnancyRepository.currentPregnancy, it)
                    .either(
                        {
                            back()
                        },
                        { error ->
                            when (error) {
                                is AddWeightWeightTooLarge -> errorAction(
                                    UiError(
                                        message = resources.getString(R.string.im_add_weight_error_invalid)
                                    )
                                )
                                is AddWeightWeightTooSmall -> errorAction(
                                    UiError(
                                        message = resources.getString(R.string.im_add_weight_error_invalid)
                                    )
                                )
                            }
                        }
                    )
            }
        }
    }
}
