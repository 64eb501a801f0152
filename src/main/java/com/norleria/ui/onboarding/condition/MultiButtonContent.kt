/*
 * Lays out an onboarding screen with a back toolbar, caller-supplied content, two full-width
 * outlined buttons and an optional underlined text link. The toolbar sits outside the scrolling
 * column, so it stays put while the rest scrolls. The caller's lambdas handle every action; no
 * state is kept here.
 */
package com.norleria.ui.onboarding.condition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.toolbar.Toolbar

/**
 * Both buttons are required, but the third action is optional and needs its text and its lambda
 * together. The same modifier is applied only to the outer column.
 */
@ExperimentalMaterialApi
@Composable
fun MultiButtonContent(
    modifier: Modifier,
    backAction: () -> Unit,
    content:  @Composable () -> Unit,

    primaryButtonText: String,
    primaryButtonAction: () -> Unit,

    secondaryButtonText: String,
    secondaryButtonAction: () -> Unit,

    thirdButtonText: String? = null,
    thirdButtonAction: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The toolbar comes before the scrolling column, so long content never pushes it off
        // screen.
        Toolbar(backAction = backAction)
        // SpaceBetween puts any spare height between the content-and-buttons group and the
        // optional link below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
            ) {
                content()
                Spacer(modifier = Modifier.height(40.dp))
                // This 10dp adds to the parent's 30dp, so each button is inset 40dp from either
                // screen edge.
                Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                    IMammaButton(Modifier.fillMaxWidth(), primaryButtonText, style = IMammaButtonStyle.WhiteStroke) {
                        primaryButtonAction()
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    IMammaButton(Modifier.fillMaxWidth(), secondaryButtonText, style = IMammaButtonStyle.WhiteStroke) {
                        secondaryButtonAction()
                    }
                }
            }
            // Both values must be non-null; passing only the text or only the action hides the
            // link.
            if (thirdButtonText != null && thirdButtonAction != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The link is clickable text rather than a button, so its tap area is only the
                    // text's own bounds.
                    Text(
                        modifier = Modifier
                            .clickable { thirdButtonAction() },
                        text = thirdButtonText,
                        color = blackColor(),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.CallOut1.textStyle

                    )
                }
            }
        }
    }

}
