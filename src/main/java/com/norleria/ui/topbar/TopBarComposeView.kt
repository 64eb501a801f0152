/*
 * Shows a banner at the top of the screen that slides in and out vertically and can be flung
 * upward to dismiss it. Its content comes either from a plain message string or from a view
 * model's state. Both public TopBar functions hand off to private TopBarView overloads. These wrap
 * a rounded-bottom Column in AnimatedVisibility and attach swipeVerticalToDismiss. That modifier
 * keeps a remembered vertical offset and lets the user drag only upward. On release it either
 * springs the bar back or flings it off and calls onDismissed, which the view-model path turns
 * into Intent.DismissTopBar.
 */
package com.norleria.ui.topbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.design_system.IMammaFontStyle
import com.norleria.models.domain.topbar.TopBarData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Milliseconds to wait after onDismissed before the fling offset is snapped back to 0.
 */
private const val TOP_BAR_REPOSITIONED_DELAY = 250L

@ExperimentalAnimationApi
@Composable
fun TopBar(modifier: Modifier, message: String, onDismissed: () -> Unit) {
    TopBarView(modifier = modifier, message = message, visible = true, onDismissed = onDismissed)
}

@ExperimentalAnimationApi
@Composable
internal fun TopBar(modifier: Modifier, topBarViewModel: TopBarViewModel) {
    // collectAsState makes this composable recompose on each emitted state, and a dismiss swipe is
    // sent back to the view model as an action.
    TopBarView(
        modifier = modifier,
        state = topBarViewModel.getState().collectAsState(),
        onDismissed = { topBarViewModel.action(Intent.DismissTopBar) }
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
private fun TopBarWithMessagePreview() {
    TopBar(
        modifier = Modifier,
        message = "Generic error",
        onDismissed = {}
    )
}

@ExperimentalAnimationApi
@Preview
@Composable
private fun TopBarPreview() {
    // The colour is an ARGB Int, and toInt() keeps the 32 bits of the Long hex literal even though
    // the result is negative as an Int.
    val topBarData = TopBarData(
        message = "Preview",
        duration = 1000,
        durationSlideAnimation = 1000,
        color = 0xFFFF0000.toInt()
    )
    // A fixed State with visible = true lets the preview draw the bar without a view model.
    TopBarView(
        modifier = Modifier,
        state = mutableStateOf(com.norleria.business.logic.topbar.State(topBarData = topBarData, visible = true)),
        onDismissed = {}
    )
}

@ExperimentalAnimationApi
@Composable
private fun TopBarView(
    modifier: Modifier,
    message: String,
    visible: Boolean = false,
    onDismissed: () -> Unit
) {
    // An offset of -height starts and ends the content fully above its slot, so the bar enters
    // downward and leaves upward through the top edge.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(), initialOffsetY = { height -> -height }),
        exit = slideOutVertically(animationSpec = tween(), targetOffsetY = { height -> -height })
    ) {
        // Order matters here. The swipe offset comes first, so it moves the background too.
        // statusBarsPadding sits after background, so the colour runs under the status bar while
        // the text stays below it. aspectRatio then sets the inner height from the width, for
        // example 1080 px wide gives about 200 px plus the inset.
        Column(
            modifier = modifier
                .swipeVerticalToDismiss(onDismissed)
                .fillMaxWidth()
                .background(
                    color = Color.Red,
                    shape = RoundedCornerShape(bottomEnd = 30.dp, bottomStart = 30.dp)
                )
                .statusBarsPadding()
                .aspectRatio(ratio = 5.41f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body1.textStyle
            )
        }
    }
}

@ExperimentalAnimationApi
@Composable
private fun TopBarView(
    modifier: Modifier,
    state: State<com.norleria.business.logic.topbar.State>,
    onDismissed: () -> Unit
) {
    // The slide duration comes from the current state and is converted with toInt() because tween
    // takes an Int.
    AnimatedVisibility(
        visible = state.value.visible,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = state.value.topBarData.durationSlideAnimation.toInt()
            ),
            initialOffsetY = { height -> -height }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = state.value.topBarData.durationSlideAnimation.toInt()
            ),
            targetOffsetY = { height -> -height }
        )
    ) {
        Column(
            modifier = modifier
                .swipeVerticalToDismiss(onDismissed)
                .fillMaxWidth()
                .background(
                    color = Color(state.value.topBarData.color),
                    shape = RoundedCornerShape(bottomEnd = 30.dp, bottomStart = 30.dp)
                )
                .statusBarsPadding()
                .aspectRatio(ratio = 5.41f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.value.topBarData.message,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body1.textStyle
            )
        }
    }
}

/**
 * composed gives every element that uses this modifier its own remembered Animatable.
 */
private fun Modifier.swipeVerticalToDismiss(onDismissed: () -> Unit): Modifier = composed {
    // Vertical offset in pixels, where 0 is the resting position and negative values move the bar
    // up.
    val offsetY = remember { Animatable(0f) }
    pointerInput(Unit) {
        val decay = splineBasedDecay<Float>(this)
        // coroutineScope lets the loop launch release animations that keep running while it waits
        // for the next touch.
        coroutineScope {
            while (true) {
                // Wait for a touch down, get the pointerId of the first down
                val pointerId = awaitPointerEventScope { awaitFirstDown().id }
                // A new tracker per gesture keeps earlier drags out of the release velocity.
                val velocityTracker = VelocityTracker()
                // Interrupt any ongoing animation
                offsetY.stop()
                awaitPointerEventScope {
                    // verticalDrag returns once the pointer lifts or the drag is cancelled.
                    verticalDrag(pointerId) { change ->
                        launch {
                            val newOffset = offsetY.value + change.positionChange().y
                            // Only moves that keep the offset at or below 0 are applied. For
                            // example, from -10 a change of +15 gives 5 and is ignored, while +8
                            // gives -2 and is applied.
                            if (newOffset <= 0) {
                                offsetY.snapTo(offsetY.value + change.positionChange().y)
                            }
                        }
                        // Positions are recorded with their uptime so the tracker can compute the
                        // release velocity.
                        velocityTracker.addPosition(change.uptimeMillis, change.position)
                    }
                }
                // No longer receiving touch events. Prepare the animation.
                val velocity = velocityTracker.calculateVelocity().y
                // Predicts where a free fling from the current offset and velocity would come to
                // rest.
                val targetOffsetY =
                    decay.calculateTargetValue(offsetY.value, velocity)
                // The animation stops when it reaches the bounds.
                offsetY.updateBounds(
                    lowerBound = -size.height.toFloat(),
                    upperBound = 0f
                )
                // The animation is launched so the loop can return at once to waiting for a touch,
                // and the next touch down stops it through offsetY.stop().
                launch {
                    // If the predicted rest point is no more than one bar height above 0, the bar
                    // returns.
                    // For example, with a height of 200, a target of -150 slides back and -350
                    // dismisses.
                    if (targetOffsetY >= -size.height.toFloat()) {
                        // Not enough velocity; Slide back.
                        offsetY.animateTo(targetValue = 0f, initialVelocity = velocity)
                    } else {
                        // The element was swiped away.
                        offsetY.animateDecay(velocity, decay)
                        // Called only after the decay ends, which happens at -height because of
                        // the bounds set above.
                        onDismissed()
                        // Reset the offset after a short delay
                        delay(TOP_BAR_REPOSITIONED_DELAY)
                        offsetY.snapTo(targetValue = 0f)
                    }
                }
            }
        }
    }.offset {
        // Reading the offset inside the lambda applies it at layout time, so drag frames move the
        // bar without recomposing it.
        IntOffset(
            x = 0,
            y = offsetY.value.roundToInt()
        )
    }
}
