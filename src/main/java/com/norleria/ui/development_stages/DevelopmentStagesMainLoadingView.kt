/*
 * Centers a 52dp circular progress spinner in all available space, tinted with the design system's
 * primary color.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norleria.design_system.primaryColor

@Composable
internal fun LoadingView() {
	// Filling the parent while centering on both axes keeps the spinner in the middle whatever the
	// parent's size.
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// With no progress value given, the indicator is indeterminate and spins continuously.
		CircularProgressIndicator(
			modifier = Modifier.size(52.dp),
			color = primaryColor(),
		)
	}
}
