/*
 * Holds the pregnancy history screen's data (each ended pregnancy mapped to its children) and its
 * navigation callbacks.
 */
package com.norleria.business.logic.pregnancy

import com.norleria.imamma.tools.models.business.Child
import com.norleria.models.domain.pregnancy.Pregnancy

data class PregnancyHistoryState(
    val pregnancies: Map<Pregnancy, List<Child>>,
    val onBack: () -> Unit,
    val onCreateBaby: (Long) -> Unit,
    val onPregnancyClicked: (Long) -> Unit
)
