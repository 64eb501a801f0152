/*
 * Renders a dismissible notice card that tells the user about a policy update. A close button sits
 * above the card at the right edge and calls closeAction. The card body is one clickable column
 * that calls clickAction. That column stacks a logo header over a tinted panel holding the
 * caller's message and a fixed localized prompt. The composable holds no state, and both callbacks
 * default to no-ops, so taps do nothing unless the caller supplies handlers.
 */
package com.norleria.ui.policy_updates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.whiteColor
import com.norleria.ui.R

/**
 * content defaults to a fixed literal sentence, so callers that omit it get that text in every
 * locale, unlike the prompt below, which comes from string resources.
 */
@Composable
fun PolicyUpdates(
    modifier: Modifier = Modifier,
    content: String = "Abbiamo aggiornato la nostra informativa sulla privacy",
    clickAction: () -> Unit = {},
    closeAction: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // wrapContentWidth lets the Row shrink to the button's size, so that align(End) inside the
        // full-width parent Column can push the button to the right edge.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(alignment = Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CloseButton(modifier = Modifier, onClick = closeAction)
        }
        // The close button lies outside the Card, so its taps never reach clickAction. The 10.dp
        // top padding spaces the two apart.
        Card(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            backgroundColor = whiteColor(),
            elevation = 10.dp
        ) {
            // clickable is placed on this inner column, not on the Card. That makes the whole
            // body, both the header and the text panel, the tap target for clickAction.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = clickAction),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box lets the two images overlap. The first is inset 20.dp from the start
                // edge, and the second is centered on the full width on its own.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_imamma_rounded),
                        contentDescription = "logo iMamma",
                        modifier = Modifier
                            .padding(start = 20.dp, end = 0.dp, top = 15.dp, bottom = 15.dp)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_imamma_mfp),
                        contentDescription = "iMamma - Example Company",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // Padding follows background in the chain, so the tint spans the full width while
                // the text is inset 35.dp on each side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(lunarColor())
                        .padding(start = 35.dp, end = 35.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = content,
                        modifier = Modifier
                            .padding(top = 30.dp, bottom = 20.dp),
                        color = titanColor(),
                        style = IMammaFontStyle.Title3.textStyle,
                        textAlign = TextAlign.Center
                    )
                    // The prompt is drawn in primaryColor with a different style from the message,
                    // so it stands out as the action line.
                    Text(
                        text = stringResource(R.string.im_dashboard_policy_update_read),
                        modifier = Modifier.padding(bottom = 30.dp),
                        color = primaryColor(),
                        style = IMammaFontStyle.Headline.textStyle,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
