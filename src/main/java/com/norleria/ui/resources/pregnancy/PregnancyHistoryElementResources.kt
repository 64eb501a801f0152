/*
 * Gives each pregnancy history element an icon and a label string. fromType converts a
 * PregnancyHistoryElement into the matching constant, so screens listing history entries can read
 * iconRes and textRes directly.
 */
package com.norleria.ui.resources.pregnancy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.PregnancyHistoryElement
import com.norleria.ui.R

/**
 * Constants pass their values as named arguments, so iconRes and textRes stay correctly paired
 * even if the constructor's parameter order changes. Most icons reuse ic_tool_ drawables; only the
 * ecographies entry has its own history drawable.
 */
enum class PregnancyHistoryElementResources(@DrawableRes val iconRes: Int,
                                            @StringRes val textRes: Int){
    //region + Static resources +
    BirthListResources(iconRes = R.drawable.ic_tool_pregnancy_page,
        textRes = R.string.im_pregnancy_history_birth_list),
    PhotosResources(iconRes = R.drawable.ic_tool_album,
        textRes = R.string.im_pregnancy_history_photos),
    EcographiesResources(iconRes = R.drawable.ic_ecographies_history_tool,
        textRes = R.string.im_pregnancy_history_ecographies),
    WeightsResources(iconRes = R.drawable.ic_tool_weight,
        textRes = R.string.im_pregnancy_history_weights),
    ContractionsResources(iconRes = R.drawable.ic_tool_contractions,
        textRes = R.string.im_pregnancy_history_contractions),
    ExamsResources(iconRes = R.drawable.ic_tool_exams,
        textRes = R.string.im_pregnancy_history_exams)
    //endregion
    ;
    //region +Companion+
    companion object{
        /**
         * One-to-one, exhaustive mapping: every PregnancyHistoryElement has a branch and there is
         * no fallback, so adding an element requires a new constant and branch here before the
         * code compiles.
         */
        fun fromType(type: PregnancyHistoryElement): PregnancyHistoryElementResources{
            return when(type){
                PregnancyHistoryElement.BirthList ->    BirthListResources
                PregnancyHistoryElement.Photos ->       PhotosResources
                PregnancyHistoryElement.Ecographies ->  EcographiesResources
                PregnancyHistoryElement.Weights ->      WeightsResources
                PregnancyHistoryElement.Contractions -> ContractionsResources
                PregnancyHistoryElement.Exams ->        ExamsResources
            }
        }
    }
    //endregion
}
