/*
 * Builds a clickable dashboard card whose height follows its width. Inside, a background image, an
 * icon and a title/description column are stacked inside one rounded Box.
 */
package com.norleria.ui.dashboard.pregnancy_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.animations.hoverEffect

@Composable
fun PregnancyHistory(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The same radius goes to hoverEffect and to the clip, so the effect's shape matches the
    // card's rounded corners.
    val cornerRadius = 15.dp
    // The width comes from the parent and the height is width divided by 1.625. For example, 325dp
    // wide gives 200dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.625F)
            .hoverEffect(onClick, cornerRadius)
            .clip(shape = RoundedCornerShape(size = cornerRadius)),
    ) {
        // Box draws children in declaration order, so this full-size background sits beneath the
        // icon and text.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.bg_card_pregnancy_history),
            contentDescription = stringResource(R.string.im_dashboard_pregnancy_history_card),
        )
        Image(
            modifier = Modifier
                .padding(start = 25.dp, top = 25.dp)
                .size(30.dp),
            painter = painterResource(R.drawable.ic_pregnancy_history),
            contentDescription = stringResource(R.string.im_dashboard_pregnancy_history_card),
        )
        // Aligned to the bottom-start corner, the text stays clear of the icon in the top-start
        // corner.
        Column(
            modifier = Modifier
                .padding(start = 25.dp, bottom = 20.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PregnancyHistoryTitle()
            Spacer(modifier = Modifier.height(5.dp))
            PregnancyHistoryDescription()
        }
    }
}

/**
 * Outer padding stands in for the spacing a real dashboard would give the card.
 */
@Preview
@Composable
private fun PregnancyHistoryPreview() {
    PregnancyHistory(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(bottom = 30.dp),
        onClick = {},
    )
}
