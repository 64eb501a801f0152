/*
 * Holds the development stages screen's shared composable lambdas, each built once as a single
 * instance because it captures nothing. The main one takes the screen's model state and the
 * wrapper component and turns every user action into one intent sent through the component's
 * dispatch. It reads the state's value inside the scaffold content and shows loading, success or
 * error views to match. The other two draw a centred title text inside a box scope and the info
 * icon.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.error.ErrorWithButton
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.development_checkpoints.mvi.main.DevelopmentStagesMainWrapper
import com.norleria.imamma.development_checkpoints.mvi.main.models.Article
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.development_checkpoints.mvi.main.models.MonthFilter
import com.norleria.ui.R

// Shared, non-capturing composable lambdas of the development stages screen.
@Suppress("RedundantVisibilityModifier")
internal object `ComposableSingletons$DevelopmentStagesMainKt` {
    /**
     * All data enters through the two parameters, so the same instance serves every call; the
     * handlers below are rebuilt on each composition and only forward to dispatch.
     */
    internal val lambda_1: @Composable (State<DevelopmentStagesMain.Model>, DevelopmentStagesMainWrapper) -> Unit =
        composableLambdaInstance(
            key = -985532377,
            tracked = false,
            block = @Composable { developmentStagesModel: State<DevelopmentStagesMain.Model>, component: DevelopmentStagesMainWrapper ->
                val backAction = { component.dispatch(DevelopmentStagesMain.Intent.Back) }
                val openInfoClicked = { component.dispatch(DevelopmentStagesMain.Intent.OpenInfo) }
                val openRetryClicked = { component.dispatch(DevelopmentStagesMain.Intent.Reload) }
                // The success view is given the filter and article handlers, so its items pass
                // their own MonthFilter or Article back here to be wrapped in the matching intent.
                val onFilterClicked = { filter: MonthFilter ->
                    component.dispatch(DevelopmentStagesMain.Intent.FilterSelected(filter))
                }
                val onArticleSelected = { article: Article ->
                    component.dispatch(DevelopmentStagesMain.Intent.ArticleSelected(article))
                }

                // The status bar and navigation bar paddings keep the toolbar and content clear of
                // the system bars while the scaffold fills the screen.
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
                            // Loading is matched by equality, not by type, while Success and Error
                            // are matched by type; any other model falls to the empty branch and
                            // draws nothing in the content area.
                            DevelopmentStagesMain.Model.Loading -> LoadingView()
                            is DevelopmentStagesMain.Model.Success -> SuccessView(model, onFilterClicked, onArticleSelected)
                            is DevelopmentStagesMain.Model.Error -> {
                                // The retry button sends Reload, so the model can move from Error
                                // back to Loading or Success and recomposition swaps the view.
                                ErrorWithButton(
                                    title = stringResource(R.string.im_development_stages_error_title),
                                    description = stringResource(R.string.im_development_stages_error_body),
                                    buttonText = stringResource(R.string.im_development_stages_error_button),
                                    clickAction = openRetryClicked
                                )
                                // A new Throwable is built from the error's string form, so only
                                // that text reaches Crashlytics, not the original stack trace; a
                                // null error is shown to the user without being recorded.
                                val error = model.error
                                if (error != null) FirebaseCrashlytics.getInstance().recordException(Throwable(error.toString()))
                            }
                            else -> {}
                        }

                    },
                )
            }
        ) as @Composable (State<DevelopmentStagesMain.Model>, DevelopmentStagesMainWrapper) -> Unit

    /**
     * The BoxScope receiver is not used; fillMaxWidth together with TextAlign.Center centres the
     * text across the whole box width.
     */
    internal val lambda_2: @Composable BoxScope.() -> Unit =
        composableLambdaInstance(
            key = -985538490,
            tracked = false,
            block = @Composable { _: BoxScope ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.im_development_stages_title),
                    color = blackColor(),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Body1.textStyle
                )
            }
        ) as @Composable BoxScope.() -> Unit

    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = -985537857,
        tracked = false,
        block = @Composable {
            // Draws the info drawable, passing null as the second argument.
            IMImage(R.drawable.ic_devstages_info, null)
        }
    ) as @Composable () -> Unit

}
