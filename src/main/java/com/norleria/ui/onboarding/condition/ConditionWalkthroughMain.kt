/*
 * Builds the condition-choice step of onboarding as stateless Compose UI. ConditionWalkthroughMain
 * hands MultiButtonContent two things: a header block (illustration, title and subtitle) drawn by
 * ConditionWalkthroughContent, and three labelled buttons whose taps go straight back to the
 * caller's lambdas. BottomSheetContent is a separate sheet with a title, an explanatory paragraph
 * and a two-button call to action, each wired to a caller callback. All text comes from string
 * resources, so these functions keep no state and only report taps upward. The previews render
 * each piece with no-op callbacks.
 */
package com.norleria.ui.onboarding.condition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottombar.BottomBarColumn
import com.norleria.design_system.bottombar.BottomCTA
import com.norleria.design_system.blackColor
import com.norleria.design_system.titanColor
import com.norleria.ui.R

/**
 * The first two callbacks are required and are each wrapped in a lambda that simply invokes them.
 * babyMonitoringAction defaults to null and is passed to thirdBtnAction unchanged, so
 * MultiButtonContent alone decides how a missing third action is shown.
 */
@ExperimentalMaterialApi
@Composable
fun ConditionWalkthroughMain(
    modifier: Modifier = Modifier,
    pregnantAction: () -> Unit,
    fertilityAction: () -> Unit,
    babyMonitoringAction: (() -> Unit)? = null,
    backAction: () -> Unit = {},
) {
    // The header is built inside the content slot, so its painter and strings are resolved in
    // MultiButtonContent's composition scope, not ahead of time here.
    MultiButtonContent(
        modifier = modifier,
        backAction = backAction,
        content = {
            ConditionWalkthroughContent(
                painter = painterResource(id = R.drawable.ic_condition_walthrough_screen),
                title = stringResource(id = R.string.im_onboarding_condition_title),
                subtitle = stringResource(id = R.string.im_onboarding_condition_subtitle),
            )
        },
        primaryButtonText = stringResource(id = R.string.im_onboarding_condition_pregnant),
        primaryButtonAction = { pregnantAction() },
        secondaryButtonText = stringResource(id = R.string.im_onboarding_condition_fertile),
        secondaryButtonAction = { fertilityAction() },
        thirdButtonText = stringResource(id = R.string.im_onboarding_condition_postpartum),
        thirdButtonAction = babyMonitoringAction,
    )
}

/**
 * primaryButtonAction is tied to the confirm label and secondaryButtonAction to the cancel label.
 * onCloseAction fires only from the bar's back control, never from either button.
 */
@ExperimentalMaterialApi
@Composable
fun BottomSheetContent(
    modifier: Modifier, primaryButtonAction: () -> Unit, secondaryButtonAction: () -> Unit, onCloseAction: () -> Unit
) {
    // Bottom padding comes before wrapContentHeight and fillMaxWidth in the chain, so the 20dp gap
    // sits outside the sheet's measured content.
    Column(
        modifier = modifier
            .padding(bottom = 20.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // The buttons slot stacks a 16dp spacer, the subtitle paragraph, the CTA row and another
        // 16dp spacer. In the CTA modifier, fillMaxWidth is applied before both paddings, so a
        // 360dp-wide sheet leaves 320dp for the buttons, starting 18dp below the paragraph.
        BottomBarColumn(
            title = stringResource(id = R.string.im_onboarding_condition_skip_title),
            modifier = Modifier,
            composable = {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = stringResource(id = R.string.im_onboarding_condition_skip_subtitle),
                    style = IMammaFontStyle.Paragraph2.textStyle,
                    color = titanColor(),
                )

                BottomCTA(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp)
                        .padding(horizontal = 20.dp),
                    primaryButtonText = stringResource(id = R.string.im_onboarding_condition_skip_confim),
                    primaryButtonAction = { primaryButtonAction() },
                    secondaryButtonText = stringResource(id = R.string.im_onboarding_condition_skip_cancel),
                    secondaryButtonAction = { secondaryButtonAction() }
                )
                Spacer(modifier = Modifier.height(16.dp))
            },
            onCloseListener = { onCloseAction() },
        )
    }
}

/**
 * The column is only as tall as its children and is centred horizontally. Callers choose the
 * painter and both texts.
 */
@Composable
fun ConditionWalkthroughContent(modifier: Modifier = Modifier, painter: Painter, title: String, subtitle: String) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The accessibility description comes from a fixed string resource, whatever painter is
        // passed in.
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.im_onboarding_landing_image),
        )

        // A 40dp gap separates the illustration from the title.
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = title, style = IMammaFontStyle.Title1.textStyle,
            color = blackColor(),
            textAlign = TextAlign.Center,
        )
        // A 10dp gap separates the title from the subtitle.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = subtitle, style = IMammaFontStyle.Paragraph2.textStyle,
            color = titanColor(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * This preview calls MultiButtonContent directly with thirdBtnAction set to null, so it shows the
 * layout without a third action.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun OnboardingConditionMainPreview() {
    MultiButtonContent(
        modifier = Modifier,
        backAction = { },
        content = {
            ConditionWalkthroughContent(
                painter = painterResource(id = R.drawable.ic_condition_walthrough_screen),
                title = stringResource(id = R.string.im_onboarding_condition_title),
                subtitle = stringResource(id = R.string.im_onboarding_condition_subtitle),
            )
        },
        primaryButtonText = stringResource(id = R.string.im_onboarding_condition_pregnant),
        primaryButtonAction = { },
        secondaryButtonText = stringResource(id = R.string.im_onboarding_condition_fertile),
        secondaryButtonAction = { },
        thirdButtonText = stringResource(id = R.string.im_onboarding_condition_postpartum),
        thirdButtonAction = null,
    )
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun BottomSheetContentPreview() {
    BottomSheetContent(modifier = Modifier, primaryButtonAction = { }, secondaryButtonAction = { }, onCloseAction = { })
}

/**
 * This preview passes a non-null babyMonitoringAction, covering the three-action case next to the
 * null case above.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun ConditionWalkthroughMainPreview() {
    ConditionWalkthroughMain(modifier = Modifier, pregnantAction = { }, fertilityAction = { }, babyMonitoringAction = { })
}
