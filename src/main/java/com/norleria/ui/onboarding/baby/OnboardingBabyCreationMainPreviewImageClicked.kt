/*
 * Implements a no-argument callback as a private class; calling it does nothing.
 */
package com.norleria.ui.onboarding.baby

private class OnboardingBabyCreationMainPreviewImageClicked : () -> Unit {
    override fun invoke() {
    }
}
