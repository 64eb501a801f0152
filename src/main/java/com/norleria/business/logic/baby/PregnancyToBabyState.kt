/*
 * State for the pregnancy-to-baby screen: pregnancy, twins flag, chosen date, loading and confirm
 * button enablement.
 */
package com.norleria.business.logic.baby

import com.norleria.models.domain.pregnancy.Pregnancy
import org.threeten.bp.LocalDate

data class PregnancyToBabyState(
        val currentPregnancy: Pregnancy?,
        val twins: Boolean,
        val dateSelected: LocalDate?,
        val loading: Boolean,
        val confirmButtonEnabled: Boolean)
