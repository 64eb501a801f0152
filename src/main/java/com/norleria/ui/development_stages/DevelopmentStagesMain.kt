/*
 * Renders the main development-stages screen by passing the navigation route to a shared component
 * host, which finds the screen's MVI wrapper, supplies an initial model and forwards the start and
 * single-event callbacks. System back and the toolbar back arrow both dispatch the same Back
 * intent to that wrapper, so all back handling goes through the screen's intent logic. The visible
 * content is a toolbar with a right-aligned circular icon button. A preview shows the toolbar
 * alone.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.development_checkpoints.mvi.main.DevelopmentStagesMainWrapper
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.navigation.Route
import com.norleria.ui.views.compose.ComponentComposable

/**
 * Fully opaque orange (alpha byte FF), exposed as a top-level public value.
 */
val developmentStagesMainOrangeColor = Color(0xFFE56033)

@Composable
internal fun DevelopmentStagesMain(
	route: Route?,
	componentStarted: (DevelopmentStagesMainWrapper) -> Unit,
	singleEvents: (singleEvent: DevelopmentStagesMain.SingleEventAction) -> Unit
) {
	ComponentComposable(
		route = route,
		getComponent = { _route -> (_route as? Route.DevelopmentStages.Main)?.componentWrapper },
		getInitialModel = { DevelopmentStagesMain.initialModel() },
		componentStarted = componentStarted,
		singleEvent = singleEvents,
		backAction = { it.dispatch(DevelopmentStagesMain.Intent.Back) },
		content = { _, wrapper ->
			DevelopmentStagesMainToolbar(
				backAction = { wrapper.dispatch(DevelopmentStagesMain.Intent.Back) },
				openInfoClicked = {},
			)
		},
	)
}

@Composable
internal fun DevelopmentStagesMainToolbar(
	backAction: (() -> Unit)?,
	openInfoClicked: () -> Unit,
) {
	// The title slot is empty, and a null backAction is handed straight through to Toolbar.
	Toolbar(
		title = {},
		backAction = backAction,
		toolbarActions = {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top,
			) {
				IconButton(
					onClick = openInfoClicked,
					modifier = Modifier
						.size(48.dp)
						.padding(8.dp)
						.clip(CircleShape),
					content = {}
				)
			}
		}
	)
}

@Preview
@Composable
private fun PreviewToolbar() {
	// No-op lambdas let the back arrow and the action button render without a wrapper.
	DevelopmentStagesMainToolbar(
		backAction = {},
		openInfoClicked = {},
	)
}
