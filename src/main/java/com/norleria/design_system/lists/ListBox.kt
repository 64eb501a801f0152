/*
 * Renders a titled list as a rounded white card of tappable rows. ListBox draws the title above
 * the card and passes each ListBoxItem to ItemLayout, adding dividers between rows. Each row shows
 * a circular icon, its title and, if the item asks for it, a trailing arrow, and runs the item's
 * onClick when tapped.
 */
package com.norleria.design_system.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.utils.rippleClickable
import com.norleria.design_system.whiteColor

/**
 * The modifier applies only to the outer column, so the title and the card move together. An empty
 * items list still shows the title above an empty card.
 */
@Composable
fun ListBox(
    modifier: Modifier = Modifier,
    title: String,
    items: List<ListBoxItem>,
) {
    Column(modifier) {
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 15.dp),
            color = titanColor(),
            style = IMammaFontStyle.Title3.textStyle,
        )

        // clip comes before background so that the white fill is drawn inside the rounded corners
        // rather than as a square.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp))
                .background(whiteColor()),
        ) {
            // With three items, indexes 0 and 1 satisfy index < 2 and get a divider after them,
            // while index 2 does not.
            items.forEachIndexed { index, item ->
                ItemLayout(item)

                // Divider between items, none after the last one
                if (index < items.size - 1) {
                    Divider(
                        color = lunarColor(),
                        thickness = 1.dp,
                    )
                }
            }
        }
    }
}

@Composable
private fun ItemLayout(
    item: ListBoxItem,
) {
    // rippleClickable comes before padding, so the touch area and ripple cover the whole padded
    // row, not just its content.
    Row(
        Modifier
            .fillMaxWidth()
            .rippleClickable(
                onClick = item.onClick,
            )
            .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The item title doubles as the icon's content description.
        Image(
            painter = painterResource(item.icon),
            contentDescription = item.title,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
        )

        // weight(1f) gives the title all leftover width, which pushes the optional arrow to the
        // row's end.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = IMammaFontStyle.Body2.textStyle,
            textAlign = TextAlign.Start,
        )

        if (item.showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_grey),
                contentDescription = stringResource(R.string.im_profile_activities_action_icon),
            )
        }
    }
}
