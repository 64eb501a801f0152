/*
 * Implements a ChildGender callback as a private class; invoke ignores the gender and returns.
 */
package com.norleria.ui.onboarding.baby

import com.norleria.imamma.onboarding.models.ChildGender

private class BabyCreationMainContentPreviewGenderSelected : (ChildGender) -> Unit {
    override fun invoke(it: ChildGender) {
    }
}
