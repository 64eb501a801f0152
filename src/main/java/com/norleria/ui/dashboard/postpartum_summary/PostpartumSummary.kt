/*
 * Shows a square, round-cornered dashboard card with a background image and a centered column of
 * icon, title, description and call-to-action on top of it. Clicks on the whole card go through
 * hoverEffect, and editMode is passed only to the image, icon and call-to-action.
 */
package com.norleria.ui.dashboard.postpartum_summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.norleria.design_system.animations.hoverEffect

@Composable
fun PostpartumSummary(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    editMode: Boolean = false
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .hoverEffect(onClick, 15.dp)
            .clip(RoundedCornerShape(15.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Declared before the Column, so the Box draws it underneath the text and buttons.
        PostpartumSummaryImage(editMode = editMode)

        Column(
            modifier = Modifier.padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            PostpartumSummaryIcon(editMode = editMode)
            // The fixed gaps of 20, 10 and 30 dp add 60 dp of spacing to the column.
            Spacer(Modifier.height(20.dp))
            PostpartumSummaryTitle()
            Spacer(Modifier.height(10.dp))
            PostpartumSummaryDescription()
            Spacer(Modifier.height(30.dp))
            PostpartumSummaryCTA(editMode = editMode)
        }
    }
}

@Composable
private fun PostpartumSummaryPreview() {
    // Renders the card in edit mode with outer padding and a no-op click handler.
    PostpartumSummary(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(bottom = 30.dp),
        onClick = { },
        editMode = true
    )
}
