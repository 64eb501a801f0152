/*
 * Renders the main development-stages screen by passing the navigation route to a shared component
 * host, which finds the screen's MVI wrapper, supplies an initial model and forwards the start and
 * single-event callbacks. System back and the toolbar back arrow both dispatch the same Back
 * intent to that wrapper, so all back handling goes through the screen's intent logic. The visible
 * content is a toolbar with the title and a right-aligned circular info button above the loading,
 * success or error view of the model. A preview shows the toolbar alone.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.error.ErrorWithButton
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.development_checkpoints.mvi.main.models.Article
import com.norleria.imamma.development_checkpoints.mvi.main.models.MonthFilter
import com.norleria.ui.R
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
		content = { developmentStagesModel, component ->
			val backAction = { component.dispatch(DevelopmentStagesMain.Intent.Back) }
			val openInfoClicked = { component.dispatch(DevelopmentStagesMain.Intent.OpenInfo) }
			val openRetryClicked = { component.dispatch(DevelopmentStagesMain.Intent.Reload) }
			val openCheckpointsClicked = { component.dispatch(DevelopmentStagesMain.Intent.OpenCheckPoints) }
			// The success view is given the filter and article handlers, so its items pass their
			// own MonthFilter or Article back here to be wrapped in the matching intent.
			val onFilterClicked = { filter: MonthFilter ->
				component.dispatch(DevelopmentStagesMain.Intent.FilterSelected(filter))
			}
			val onArticleSelected = { article: Article ->
				component.dispatch(DevelopmentStagesMain.Intent.ArticleSelected(article))
			}

			// The status bar and navigation bar paddings keep the toolbar and content clear of the
			// system bars while the scaffold fills the screen.
			Scaffold(
				modifier = Modifier
					.fillMaxSize()
					.statusBarsPadding()
					.navigationBarsPadding(),
				topBar = {
					DevelopmentStagesMainToolbar(
						backAction,
						openInfoClicked,
					)
				},
				content = {
					when (val model = developmentStagesModel.value) {
						// Loading is matched by equality, not by type, while Success and Error are
						// matched by type; any other model draws nothing in the content area.
						DevelopmentStagesMain.Model.Loading -> LoadingView()
						is DevelopmentStagesMain.Model.Success -> SuccessView(model, onFilterClicked, onArticleSelected, openCheckpointsClicked)
						is DevelopmentStagesMain.Model.Error -> {
							// The retry button sends Reload, so the model can move from Error back
							// to Loading or Success and recomposition swaps the view.
							ErrorWithButton(
								title = stringResource(R.string.im_development_stages_error_title),
								description = stringResource(R.string.im_development_stages_error_body),
								buttonText = stringResource(R.string.im_development_stages_error_button),
								clickAction = openRetryClicked
							)
							// A new Throwable is built from the error's string form, so only that
							// text reaches Crashlytics, not the original stack trace; a null error
							// is shown to the user without being recorded.
							val error = model.error
							LaunchedEffect(error) {
								if (error != null) FirebaseCrashlytics.getInstance().recordException(Throwable(error.toString()))
							}
						}
						else -> {}
					}
				},
			)
		},
	)
}

@Composable
internal fun DevelopmentStagesMainToolbar(
	backAction: (() -> Unit)?,
	openInfoClicked: () -> Unit,
) {
	// A null backAction becomes a back action that does nothing.
	Toolbar(
		title = {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(R.string.im_development_stages_title),
				color = blackColor(),
				textAlign = TextAlign.Center,
				style = IMammaFontStyle.Body1.textStyle
			)
		},
		backAction = backAction ?: {},
		actions = {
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
					content = {
						// Draws the info drawable, passing null as the second argument.
						IMImage(R.drawable.ic_devstages_info, null)
					}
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
