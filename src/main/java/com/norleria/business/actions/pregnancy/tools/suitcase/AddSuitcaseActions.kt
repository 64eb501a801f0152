package com.norleria.business.actions.pregnancy.tools.suitcase

import com.norleria.models.domain.pregnancy.SuitcasePreset

/**
 * create takes a name and a SuitcasePreset, and ad takes a URL.
 */
interface AddSuitcaseActions {
    fun create(name: String, suitcasePreset: SuitcasePreset)
    fun ad(url: String)
}
