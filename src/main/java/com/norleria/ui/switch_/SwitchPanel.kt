/*
 * Shows a full-width white panel with rounded bottom corners. The panel slides down when
 * showSwitch turns true and back up when it turns false. Both slides offset it by its own height
 * plus toolbarHeight, so it moves clear of the toolbar, and the two slots are layered inside one
 * Box.
 */
package com.norleria.ui.switch_

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * toolbarHeight is added straight to pixel offsets, so it is taken as pixels.
 */
@ExperimentalAnimationApi
@Composable
fun SwitchPanel(
    durationMillis: Int,
    showSwitch: Boolean,
    toolbarHeight: Int,
    listRow: @Composable () -> Unit,
    addBabyRow: @Composable () -> Unit,
) {
    // Slides the panel in from above, starting fully hidden behind the toolbar
    val transition = slideInVertically(
        initialOffsetY = remember(toolbarHeight) {
            { fullHeight: Int -> -(fullHeight + toolbarHeight) }
        },
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 100,
        ),
    )
    // Exit mirrors enter: with fullHeight 200 and toolbarHeight 56 the panel ends at y = -256, and
    // it starts moving at once while the enter waits 100 ms.
    AnimatedVisibility(
        visible = showSwitch, enter = transition,
        exit = slideOutVertically(
            targetOffsetY = remember(toolbarHeight) {
                { fullHeight: Int -> -(fullHeight + toolbarHeight) }
            },
            animationSpec = tween(
                durationMillis = durationMillis,
                delayMillis = 0,
            ),
        )
    ) {

        // Shadow comes before clip so the clip does not cut off the shadow, and both use the same
        // shape with only the bottom corners rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 25.dp,
                        bottomStart = 25.dp,
                    ),
                )
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 25.dp,
                        bottomStart = 25.dp,
                    ),

                    )
                .background(color = Color.White),
            contentAlignment = Alignment.BottomCenter
        ) {

            // Box stacks its children instead of arranging them, so both rows sit at the bottom
            // center and addBabyRow is drawn over listRow where they overlap.
            listRow()

            addBabyRow()
        }
    }
}
