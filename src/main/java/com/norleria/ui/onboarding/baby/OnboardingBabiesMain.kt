/*
 * Supplies two composable lambdas for the babies onboarding screen: a centred title meant for a
 * Box, and a fixed-height gap for lazy-list content. Each lambda's receiver type limits where it
 * can be called.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.design_system.IMammaFontStyle

/**
 * The BoxScope receiver means this lambda only runs inside a Box. The text spans the full width
 * and is centred horizontally.
 */
internal val onboardingBabiesTitle: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.im_onboarding_babies_your_babies),
        modifier = Modifier.fillMaxWidth(),
        style = IMammaFontStyle.Body1.textStyle,
        textAlign = TextAlign.Center,
    )
}

/**
 * The LazyItemScope receiver lets this be passed directly as lazy-list item content, adding an
 * 18.dp vertical gap.
 */
internal val onboardingBabiesSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(18.dp))
}
