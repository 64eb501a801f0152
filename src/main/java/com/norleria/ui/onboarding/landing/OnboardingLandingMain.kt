/*
 * Builds the onboarding landing screen as a vertically scrolling column: an info icon, an
 * illustration with a title and subtitle, then two full-width buttons. The screen holds no state
 * of its own. The three callbacks given to OnboardingLandingMain are wired straight to the icon
 * and the buttons, so the caller decides where each tap leads.
 */
package com.norleria.ui.onboarding.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.titanColor
import com.norleria.ui.R

/**
 * The modifier from the caller goes only on the Surface, which adds 10dp above and below.
 * startAction drives the primary button, loginAction drives the outlined one, and onInfoClicked is
 * passed down to the content.
 */
@Composable
fun OnboardingLandingMain(
    modifier: Modifier = Modifier,
    startAction: () -> Unit,
    loginAction: () -> Unit,
    onInfoClicked: () -> Unit,
) {
    Surface(
        modifier = modifier.padding(top = 10.dp, bottom = 10.dp),
    ) {
        // Scrolling keeps the buttons reachable on short screens, because the fixed spacers (42,
        // 10, 20, 80 and 20 dp) plus the images and text can be taller than the viewport.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            //Landing
            OnboardingLandingContent(
                onInfoClicked = onInfoClicked
            )

            Spacer(modifier = Modifier.height(80.dp))

            //Buttons
            IMammaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                onClick = startAction,
                text = stringResource(R.string.im_onboarding_start)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The secondary button differs from the first only in its callback, its title and the
            // WhiteStroke style.
            IMammaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                onClick = loginAction,
                text = stringResource(R.string.im_onboarding_have_account),
                style = IMammaButtonStyle.WhiteStroke
            )
        }
    }
}

/**
 * This emits two sibling Columns with no wrapper of its own, so the caller's Column stacks them
 * one after another. The same modifier is applied to both of them.
 */
@Composable
private fun OnboardingLandingContent(
    modifier: Modifier = Modifier,
    onInfoClicked: () -> Unit,
) {
    // The End alignment pushes the info icon to the right edge, and its 15dp end padding keeps it
    // off the border.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Only this icon reacts to taps, and each tap calls onInfoClicked once.
        Image(
            painter = painterResource(R.drawable.ic_info_welcome),
            contentDescription = stringResource(R.string.im_onboarding_landing_image),
            modifier = Modifier
                .padding(end = 15.dp)
                .clickable { onInfoClicked.invoke() },
            alignment = Alignment.TopEnd,
        )
        Spacer(modifier = Modifier.height(42.dp))
    }
    // The illustration and both texts are centred within 50dp side padding. textAlign Center also
    // centres each wrapped line of the title and subtitle.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_starter),
            contentDescription = stringResource(R.string.im_onboarding_landing_image),
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.im_onboarding_landing_title),
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.LargeTitle.textStyle,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.im_onboarding_landing_subtitle),
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle,
        )
    }
}

/**
 * 1080x1920 px at 480 dpi is a scale factor of 3, so the preview renders at 360x640 dp.
 */
@Preview(
    device = "spec:width=1080px,height=1920px,dpi=480",
    showBackground = true,
)
@Composable
private fun OnboardingLandingPreview() {
    OnboardingLandingMain(
        loginAction = {},
        startAction = {},
        onInfoClicked = {},
    )
}
