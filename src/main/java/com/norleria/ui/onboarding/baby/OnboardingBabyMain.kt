/*
 * Builds the onboarding landing screen that offers to create a baby profile or skip that step.
 * OnboardingBabyMain puts a back toolbar above BabyMainContent, which stacks an image, a title and
 * a subtitle over BabyMainCTA's two full-width buttons. The three callbacks are passed down
 * unchanged, and the only state is the remembered scroll position. The preview functions render
 * each level with no-op lambdas.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.norleria.design_system.toolbar.Toolbar

import com.google.accompanist.insets.statusBarsPadding
import com.imamma.resources.R

/**
 * The caller owns navigation: backAction goes to the toolbar, createAction and skipAction go to
 * the buttons, and none are invoked here.
 */
@Composable
fun OnboardingBabyMain(
  modifier: Modifier = Modifier,
  backAction: () -> Unit,
  createAction: () -> Unit,
  skipAction: () -> Unit,
) {
  // Status-bar padding is applied before the scroll, so the inset stays outside the scrolled area.
  // The toolbar sits inside the scrolling column, so it scrolls away with the content on short
  // screens.
  Column(
    modifier = modifier
      .statusBarsPadding()
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
  ) {
    Toolbar(backAction = backAction)
    BabyMainContent(
      createAction = createAction,
      skipAction = skipAction
    )
  }
}

/**
 * contentModifier is applied only to the two texts, and each adds its own 60 dp padding to it. A
 * padding passed in through contentModifier would therefore be added to both texts, on top of the
 * 60 dp.
 */
@Composable
private fun BabyMainContent(
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  createAction: () -> Unit,
  skipAction: () -> Unit,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(
      painter = painterResource(id = R.drawable.ic_baby),
      contentDescription = stringResource(id = R.string.im_onboarding_baby_placeholder_image),
    )
    Spacer(modifier = Modifier.height(20.dp))
    Text(
      modifier = contentModifier.padding(horizontal = 60.dp),
      text = stringResource(id = R.string.im_onboarding_baby_landing_title),
      color = blackColor(),
      style = IMammaFontStyle.Title1.textStyle,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(10.dp))
    Text(
      modifier = contentModifier.padding(horizontal = 60.dp),
      text = stringResource(id = R.string.im_onboarding_baby_landing_subtitle),
      color = titanColor(),
      style = IMammaFontStyle.Paragraph2.textStyle,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(30.dp))
    // The buttons get no width from this column. BabyMainCTA pads them by 25 dp per side, which is
    // wider than the 60 dp inset used for the texts.
    BabyMainCTA(
      createAction = createAction,
      skipAction = skipAction,
    )
  }
}

@Composable
private fun BabyMainCTA(
  createAction: () -> Unit,
  skipAction: () -> Unit,
) {
  Column(
    modifier = Modifier.padding(horizontal = 25.dp)
  ) {
    IMammaButton(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(id = R.string.im_onboarding_baby_landing_create),
      onClick = createAction,
    )
    Spacer(modifier = Modifier.height(20.dp))
    // WhiteStroke gives the skip action an outlined look, while the create button above keeps the
    // button's default style.
    IMammaButton(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(id = R.string.im_onboarding_baby_landing_skip),
      style = IMammaButtonStyle.WhiteStroke,
      onClick = skipAction,
    )
  }
}

@Composable
@Preview(showBackground = true)
private fun OnboardingBabyMainPreview() {
  OnboardingBabyMain(
    modifier = Modifier,
    backAction = {},
    createAction = {},
    skipAction = {},
  )
}

@Composable
@Preview(showBackground = true)
private fun BabyMainContentPreview() {
  BabyMainContent(
    createAction = {},
    skipAction = {},
  )
}

@Composable
@Preview(showBackground = true)
private fun BabyMainCTAPreview() {
  BabyMainCTA(
    createAction = {},
    skipAction = {}
  )
}
