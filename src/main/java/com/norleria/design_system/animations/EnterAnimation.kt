/*
 * Shows its content with an entrance animation that combines three effects: a downward slide, a
 * vertical expansion from the top edge and a fade-in starting at 30% opacity. A matching
 * slide-out, shrink and fade-out exit is declared but runs only if visibility turns false.
 */
package com.norleria.design_system.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@ExperimentalAnimationApi
@Composable
fun EnterAnimation(
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val state = remember { MutableTransitionState(false) }
    // Starting at false and targeting true is what makes AnimatedVisibility play the enter
    // transition.
    state.targetState = true

    AnimatedVisibility(
        visibleState = state,
        modifier = Modifier,
        enter = slideInVertically(
            initialOffsetY = {
                -40
            }
        ).plus(expandVertically(expandFrom = Alignment.Top)).plus(fadeIn(initialAlpha = 0.3f)),
        exit = slideOutVertically().plus(shrinkVertically()).plus(fadeOut()),
        content = content
    )
}
