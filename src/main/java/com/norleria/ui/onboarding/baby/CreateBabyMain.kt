/*
 * Provides the centred, full-width heading text for the baby-profile creation screen as a
 * composable lambda that callers invoke inside a Box.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.imamma.resources.R
import com.norleria.design_system.IMammaFontStyle

/**
 * Because the receiver is BoxScope, this lambda can only be invoked from within a Box's content;
 * fillMaxWidth plus TextAlign.Center centres the text across the whole box width.
 */
internal val createBabyMainTitle: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.im_onboarding_baby_creation_create_baby_profile),
        modifier = Modifier.fillMaxWidth(),
        style = IMammaFontStyle.Body1.textStyle,
        textAlign = TextAlign.Center,
    )
}
