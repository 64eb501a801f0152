/*
 * Implements a no-argument callback as a private class; calling it does nothing.
 */
package com.norleria.ui.onboarding.baby

private class BabyCreationMainContentPreviewCreateAction : () -> Unit {
    override fun invoke() {
    }
}
