/*
 * An immutable snapshot that the pregnancy detail screen renders, bundling pregnancy data with the
 * click callbacks it calls.
 */
package com.norleria.business.logic.pregnancy

import com.norleria.imamma.tools.models.business.Child
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyHistoryElement
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyType
import org.threeten.bp.LocalDate

/**
 * The callbacks live inside the state, so every copy carries them along. endDate and
 * pregnancyEndReason may be null, and the instruments and children lists are empty when omitted.
 */
data class PregnancyDetailState(
    val childNames: String?,
    val month: Int,
    val pregnancyType: PregnancyType,
    val pregnancyEndReason: PregnancyEndReason?,
    val childGenre: ChildGenre?,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val theme: PregnancyPageTheme,
    val instruments: List<PregnancyHistoryElement> = emptyList(),
    val children: List<Child> = emptyList(),
    val onBack: () -> Unit,
    val onCreateBaby: () -> Unit,
    val onHistoryElementClicked: (PregnancyHistoryElement) -> Unit,
    val deletePregnancyIsLoading: Boolean,
)
