/*
 * Draws a sponsored-content card: a label row with the tinted sponsored icon and text sits above a
 * transparent clickable surface that holds a native AdImageView. Nothing is drawn when the
 * advertisement's space name is empty. The showAd state hides the card while it is false. The
 * view's error callback sets it to false when a RecordNotFound error arrives, so a missing ad
 * removes the card on the next recomposition.
 */
package com.norleria.ui.views.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.norleria.carosello.ads.ui.AdImageView
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.core.errors.RecordNotFound
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.ui.R

/**
 * By default, showAd is remembered at each call site. If the caller passes its own state, it can
 * see when the card hides itself and can show it again.
 */
@ExperimentalMaterialApi
@Composable
internal fun AdvertisementCard(
    modifier: Modifier = Modifier,
    paddingTop: Dp = 30.dp,
    advertisement: BaseAdvertising,
    index: Int,
    action: (BaseAdvertising) -> Unit,
    adLogicProvider: AdLogicProvider,
    showAd: MutableState<Boolean> = remember { mutableStateOf(true) }
) {
    // Remembered so that press state survives recomposition. The same source is handed to the
    // Surface, which drives the ripple from it.
    val interactionSource = remember { MutableInteractionSource() }

    // With an empty space name there is nothing to load, so the whole card is skipped and showAd
    // is left as it is.
    if (advertisement.spaceName.isNotEmpty()) {

        if (showAd.value) {

            Column(
                modifier = Modifier
                    .padding(start = 25.dp, end = 25.dp, top = paddingTop)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sponsored),
                        contentDescription = stringResource(id = R.string.im_ads_sponsored),
                        colorFilter = ColorFilter.tint(smokeColor())
                    )
                    Text(
                        text = stringResource(id = R.string.im_ads_sponsored),
                        modifier = Modifier.padding(start = 4.dp),
                        color = smokeColor(),
                        style = IMammaFontStyle.CallOut1.textStyle
                    )
                }
                // A tap anywhere on the ad image passes the full advertisement to the action
                // callback.
                Surface(onClick = { action(advertisement) },
                    modifier = modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    color = Color.Transparent,
                    interactionSource = interactionSource) {
                    // The factory runs only when the view is first created. Setup, loading and the
                    // error handler therefore run once, and later changes to the advertisement or
                    // index do not reach an existing view.
                    AndroidView(factory = { context ->
                        return@AndroidView AdImageView(context).apply {
                            cornerRadius(12f)
                            adjustViewBounds = true

                            // Registers this view with the provider under the card's index before
                            // loading starts.
                            adLogicProvider.initAdFor(index, this, this)
                            loadWith(advertisement.spaceName)
                            // Only a RecordNotFound error hides the card; any other error leaves
                            // the card shown.
                            errorAction { errors ->
                                if (errors.contains(RecordNotFound)) showAd.value = false
                            }
                        }
                    })
                }
            }

        } else {
            showAd.value = false
        }
    }
}
