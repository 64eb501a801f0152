/*
 * Shows a paragraph of body text above a row holding one or two equal-width action buttons. The
 * caller supplies the text, button labels and click callbacks to BodyWithButtons, and the two
 * private previews call it with and without a secondary label. A null secondary label removes the
 * gray button and its spacer, so the pink primary button fills the row alone.
 */
package com.norleria.design_system.bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R
import com.norleria.design_system.GrayButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.PinkButton

@Preview(
    name = "Contenuto con 2 bottoni",
    showBackground = true,
)
@Composable
private fun PreviewBodyWithButtons() {
    // Both labels are set, so the preview shows the gray and pink buttons side by side.
    BodyWithButtons(
        modifier = Modifier,
        body = "Sei sicura di voler " +
               "modificare l'attuale " +
               "indirizzo email " +
               "associato al tuo account " +
               "il nuovo indirizzo che " +
               "inserirai ti servir\u00e0 anche " +
               "per accederere su iMamma",
        primaryButtonText = "Modifica",
        primaryButtonAction = {},
        secondaryButtonText = "Annulla",
        secondaryButtonAction = {}
    )
}

@Preview(
    name = "Contenuto con 1 bottone",
    showBackground = true,
)
@Composable
private fun PreviewBodyWithOneButton() {
    // secondaryButtonAction is still required here, but it is never wired to anything because a
    // null label draws no gray button.
    BodyWithButtons(
        modifier = Modifier,
        body = "Sei sicura di voler " +
               "modificare l'attuale " +
               "indirizzo email " +
               "associato al tuo account " +
               "il nuovo indirizzo che " +
               "inserirai ti servir\u00e0 anche " +
               "per accederere su iMamma",
        primaryButtonText = "Modifica",
        primaryButtonAction = { },
        secondaryButtonText = null,
        secondaryButtonAction = {}
    )
}

/**
 * The callbacks are passed straight to the buttons' onClick, so a tap runs them with no wrapping.
 */
@Composable
fun BodyWithButtons(
    modifier: Modifier,
    body: String,
    primaryButtonText: String,
    primaryButtonAction: () -> Unit,
    secondaryButtonText: String?,
    secondaryButtonAction: () -> Unit
) {
    // The padding is appended to the caller's modifier, so any modifiers the caller already set
    // are kept.
    Column(
        modifier = modifier.padding(
            start = 20.dp,
            end = 20.dp
        )
    ) {
        Text(
            text = body,
            color = colorResource(R.color.black),
            style = IMammaFontStyle.Paragraph2.textStyle
        )

        // The 50dp top padding puts a fixed gap between the body text and the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The secondary button is shown only when it has a label
            if (secondaryButtonText != null) {
                // Both buttons use weight 1f, so they split the width left after the spacer: on a
                // 360dp screen, 320dp after padding minus 20dp leaves 150dp each.
                GrayButton(
                    modifier = Modifier.weight(1f).height(48.dp),
                    text = secondaryButtonText,
                    onClick = secondaryButtonAction
                )
                // The spacer sits inside the null check, so a single button gets no leading gap.
                Spacer(modifier = Modifier.width(20.dp))
            }

            // When it is alone, its weight gives it the full row width.
            PinkButton(
                modifier = Modifier.weight(1f).height(48.dp),
                text = primaryButtonText,
                onClick = primaryButtonAction
            )
        }
    }
}
