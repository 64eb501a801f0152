/*
 * Provides one stored composable lambda that draws the three-row summary content at full width,
 * using fixed sample titles and subtitles.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsOnboardingStatusSummaryMain {
    /**
     * As a val, the lambda is created once and the same instance is returned on every access.
     */
    val `lambda-1`: @Composable (() -> Unit) = {
        OnboardingStatusSummaryContent(
            modifier = Modifier.fillMaxWidth(),
            firstInfoLabel = "First information",
            firstInfo = "My first info",
            secondInfoLabel = "Second information",
            secondInfo = "My second info",
            thirdInfoLabel = "Third information",
            thirdInfo = "My third info"
        )
    }
}
