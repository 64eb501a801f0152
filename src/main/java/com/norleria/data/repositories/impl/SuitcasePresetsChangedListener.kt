/*
 * Singleton callback object taking a list of suitcase presets, returning Unit.
 */
package com.norleria.data.repositories.impl

import com.norleria.models.domain.pregnancy.SuitcasePreset

internal object SuitcasePresetsChangedListener : (List<SuitcasePreset>) -> Unit {
    override fun invoke(it: List<SuitcasePreset>) {

    }
}
