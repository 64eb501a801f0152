/*
 * Implements a String callback as a private class; invoke ignores the text.
 */
package com.norleria.ui.onboarding.baby

private class BabyCreationMainContentPreviewWeightChanged : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
