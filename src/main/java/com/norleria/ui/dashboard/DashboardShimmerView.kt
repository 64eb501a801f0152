/*
 * Draws a dashboard loading skeleton: a padded, vertically scrollable column of empty rounded
 * cards, each fully covered by an always-visible shimmering placeholder. Card sizes come from
 * fixed heights or aspect ratios, and 16dp spacers separate them. The only state is the remembered
 * scroll position, and the function takes no input.
 */
package com.norleria.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.norleria.design_system.lunarColor

@Composable
fun DashboardShimmerView() {
    // Background comes before padding, so the 25dp inset is also painted with lunarColor; padding
    // comes before verticalScroll, so the inset stays fixed outside the scrolling content.
    Column(
        modifier = Modifier
            .background(color = lunarColor())
            .padding(25.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a 60dp gap above the first card.
        Spacer(modifier = Modifier.height(60.dp))
        // fillMaxWidth with aspectRatio(1f) makes the height equal the width, for example a 310dp
        // by 310dp square. The placeholder uses the card's 15dp corner shape so the shimmer keeps
        // the same rounded outline.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                    shape = RoundedCornerShape(15.dp)
                ),
            shape = RoundedCornerShape(15.dp)
        ) {

        }
        Spacer(modifier = Modifier.height(16.dp))
        // A fixed 200dp height, whatever the width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                    shape = RoundedCornerShape(15.dp)
                ),
            shape = RoundedCornerShape(15.dp)
        ) {

        }
        Spacer(modifier = Modifier.height(16.dp))
        // A fixed 250dp height, whatever the width.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                    shape = RoundedCornerShape(15.dp)
                ),
            shape = RoundedCornerShape(15.dp)
        ) {

        }
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // weight(1f) gives each card half of the row's width. The padding sits outside the
            // square, so a 310dp row gives each card 155dp, minus 8dp padding, leaving a 147dp
            // square. The two 8dp paddings together form a 16dp gap, which matches the vertical
            // spacers.
            Card(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .aspectRatio(1f)
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer(),
                        shape = RoundedCornerShape(15.dp)
                    ),
                shape = RoundedCornerShape(15.dp)
            ) {

            }
            // Mirrors the left card, with its padding on the start side.
            Card(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
                    .aspectRatio(1f)

                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer(),
                        shape = RoundedCornerShape(15.dp)
                    ),
                shape = RoundedCornerShape(15.dp)
            ) {

            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A ratio of 1.778 is close to 16:9, so a 310dp width gives a height of about 174dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.778f)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                    shape = RoundedCornerShape(15.dp)
                ),
            shape = RoundedCornerShape(15.dp)
        ) {

        }
    }
}
