/*
 * The development checkpoints screen: the route's component is found and started by
 * ComponentComposable, system back and the toolbar arrow both send Back. Below the toolbar a row
 * of the three check categories, the enabled one in orange, selects which checks are listed; each
 * check is a checkbox with its title, and ticking it sends SetCheck.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.whiteColor
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.DevelopmentStagesCheckpointsWrapper
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.FilterType
import com.norleria.imamma.navigation.Route
import com.norleria.ui.R
import com.norleria.ui.views.compose.ComponentComposable

/**
 * route may be null or of another kind. componentStarted and singleEvents are passed on to
 * ComponentComposable unchanged.
 */
@Composable
internal fun DevelopmentStagesCheckpoints(
    route: Route?,
    componentStarted: (DevelopmentStagesCheckpointsWrapper) -> Unit,
    singleEvents: (singleEvent: DevelopmentStagesCheckpoints.SingleEventAction) -> Unit
) {
    // The safe cast gives a null component for any route that is not Checkpoints, including a null
    // route. The screen is drawn from checkpointsModel.value alone and keeps no state of its own.
    // The model to start from comes from a new DevelopmentStagesCheckpoints instance.
    ComponentComposable(
        route = route,
        getComponent = { _route -> (_route as? Route.DevelopmentStages.Checkpoints)?.componentWrapper },
        getInitialModel = { DevelopmentStagesCheckpoints().initialModel() },
        componentStarted = componentStarted,
        singleEvent = singleEvents,
        backAction = { it.dispatch(DevelopmentStagesCheckpoints.Intent.Back) },
        content = { checkpointsModel, component ->
            val model = checkpointsModel.value
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                topBar = {
                    Toolbar(
                        title = {
                            Text(
                                text = stringResource(R.string.im_development_stages_title),
                                color = blackColor(),
                                textAlign = TextAlign.Center,
                                style = IMammaFontStyle.Body1.textStyle
                            )
                        },
                        backAction = { component.dispatch(DevelopmentStagesCheckpoints.Intent.Back) }
                    )
                },
                content = {
                    Column {
                        // The chips scroll sideways, 25 dp in from each edge and 10 dp apart.
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 25.dp, vertical = 15.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // The chips have no key, so they are matched by position. The modifier
                            // order matters: background, then clickable, then padding puts the 15
                            // by 8 dp inset inside both the rounded orange or lunarColor shape and
                            // the touch area. With padding first, both the colour and the tap
                            // target would shrink to the bare text. Enabled chips get white text
                            // and the others black.
                            items(model.filters) { filter ->
                                Text(
                                    text = stringResource(
                                        when (filter.filterType) {
                                            // The when is an expression, so every FilterType must
                                            // map to a label string. Adding a type fails to
                                            // compile until it is handled here.
                                            FilterType.MotorChecks -> R.string.im_development_stages_category_motor
                                            FilterType.SensorialChecks -> R.string.im_development_stages_category_sensorial
                                            FilterType.CommunicativeChecks -> R.string.im_development_stages_category_communicative
                                        }
                                    ),
                                    modifier = Modifier
                                        .background(
                                            if (filter.enabled) developmentStagesMainOrangeColor else lunarColor(),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .clickable {
                                            // The tap only dispatches the tapped filter. Which
                                            // chip looks enabled, and which checks are listed,
                                            // changes only when a new model arrives, not on the
                                            // tap itself.
                                            component.dispatch(DevelopmentStagesCheckpoints.Intent.FilterSelected(filter))
                                        }
                                        .padding(horizontal = 15.dp, vertical = 8.dp),
                                    color = if (filter.enabled) whiteColor() else blackColor(),
                                    style = IMammaFontStyle.CallOut1.textStyle
                                )
                            }
                        }
                        // Checks are keyed by id, so rows are matched by id rather than position
                        // when the list changes, for example after a filter switch. Two checks
                        // with the same id would make the list throw.
                        LazyColumn(contentPadding = PaddingValues(horizontal = 15.dp)) {
                            items(model.checks, key = { it.id }) { check ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The box shows check.done from the model. onCheckedChange
                                    // sends the new value with the check, so if no new model
                                    // follows, the box stays as it was.
                                    Checkbox(
                                        checked = check.done,
                                        onCheckedChange = {
                                            component.dispatch(DevelopmentStagesCheckpoints.Intent.SetCheck(check, it))
                                        },
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = developmentStagesMainOrangeColor,
                                            uncheckedColor = smokeColor(),
                                            checkmarkColor = whiteColor()
                                        )
                                    )
                                    // Only the checkbox toggles, because the title 9 dp to its
                                    // right has no click handler. The row centres both vertically,
                                    // so a long title stays level with the box.
                                    Text(
                                        text = check.title,
                                        modifier = Modifier.padding(start = 9.dp),
                                        style = IMammaFontStyle.Content2.textStyle
                                    )
                                }
                            }
                        }
                    }
                },
            )
        },
    )
}
