/*
 * A no-argument function object that dispatches the pregnancy-saved intent to the wrapped
 * pregnancy-to-baby landing component on every call.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.pregnancy_to_baby.landing.PregnancyToBabyLandingWrapper
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding

class PregnancyToBabySaveEvent(
    private val component: PregnancyToBabyLandingWrapper
) : () -> Unit {
    override operator fun invoke() {
        component.dispatch(PregnancyToBabyLanding.Intent.PregnancySaved)
    }
}
