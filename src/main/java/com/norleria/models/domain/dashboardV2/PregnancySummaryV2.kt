/*
 * Pregnancy summary element holding the months elapsed, a display theme and a twins flag.
 * Gestational age, fetus size and names are nullable, so readers must handle their absence.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.models.domain.pregnancy.GestationalAge
import com.norleria.models.enums.PregnancyTheme

class PregnancySummaryV2(
    val monthsInPregnancy: Int,
    val gestationalAge: GestationalAge?,
    val fetusSize: FetusSize?,
    val names: String?,
    val theme: PregnancyTheme,
    val twins: Boolean
) : DashboardV2Element(DashboardV2ElementType.PregnancySummary)
