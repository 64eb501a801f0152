/*
 * Renders an app-update screen from an AppUpdateState: a header image with an optional close
 * button on top of it, a centered title and description, and a call-to-action button at the
 * bottom. Data flows one way, from the state into the layout. The only outputs are the ctaAction
 * and backAction callbacks, which fire on button clicks. editMode is passed on to IMImage and
 * nothing else.
 */
package com.norleria.ui.appupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.business.appupdate.logic.AppUpdateState
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.PinkButton
import com.norleria.design_system.blackColor
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.titanColor
import com.norleria.ui.R

/**
 * Every parameter has a default, including sample texts, so the screen can compose without caller
 * data. A real caller must pass both callbacks, or the clicks do nothing.
 */
@Composable
fun AppUpdate(
    modifier: Modifier = Modifier,
    state: AppUpdateState = AppUpdateState(
        closeEnabled = true,
        headerImageUrl = "",
        title = "Title1 - Back",
        description = "Paragraph2 - Titan è un testo segnaposto che si distanzia di 40 da ogni lato, 20 da sopra e 40 da sotto utilizzato in questa pagina per identificare il testo descrittivo variabile che arriva dal server.",
        button = "Tasto azione"
    ),
    ctaAction: () -> Unit = {},
    backAction: () -> Unit = {},
    editMode: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio fixes the header height from the available width, so 360dp of width gives
        // 336dp of height. The close button is drawn inside this Box, so it overlays the image
        // instead of stacking below it.
        Box(
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
            modifier = Modifier.aspectRatio((15f / 14f))
        ) {
            IMImage(
                data = state.headerImageUrl,
                contentDescription = "Immagine dell'aggiornamento",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                previewPlaceholder = R.drawable.dw_placeholder_mother,
                editMode = editMode
            )
            // backAction is wired only here, so when closeEnabled is false it is never called from
            // this screen.
            if (state.closeEnabled) {
                // Padding comes before size in the chain, so the 36dp button is inset 45dp from
                // the top and 20dp from the right edge of the image.
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(start = 0.dp, top = 45.dp, end = 20.dp, bottom = 0.dp)
                        .size(36.dp),
                    onClick = backAction
                )
            }
        }

        // The Column aligns children to Start, so each text overrides this with
        // CenterHorizontally. The 40dp side padding narrows the width available for wrapping.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 0.dp),
            text = state.title,
            style = IMammaFontStyle.Title1.textStyle,
            color = blackColor(),
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 40.dp, top = 20.dp, end = 40.dp, bottom = 0.dp),
            text = state.description,
            style = IMammaFontStyle.Paragraph2.textStyle,
            color = titanColor(),
            textAlign = TextAlign.Center
        )

        // fillMaxSize lets the Row take all the remaining height of the Column. This needs the
        // caller's modifier to bound that height.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // align(Bottom) overrides the Row's Top alignment, so the button sits at the bottom
            // with a 25dp margin.
            PinkButton(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 25.dp),
                text = state.button,
                onClick = ctaAction
            )
        }
    }
}
