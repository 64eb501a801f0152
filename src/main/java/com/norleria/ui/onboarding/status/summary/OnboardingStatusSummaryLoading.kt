/*
 * Loading-state composable for the status summary that emits no UI.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.compose.runtime.Composable

@Composable
fun OnboardingStatusSummaryLoading() {
}
