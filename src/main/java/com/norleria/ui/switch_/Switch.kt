/*
 * Draws a collapsible mode switch: a toolbar laid over a panel that lists entries and an add-baby
 * row, inside a box filling 70% of the available space. The scroll offset becomes a 0–1 progress
 * that drives the toolbar colour, its elevation and the system bar colour while the panel is
 * closed. Measured heights travel upward through callbacks: the toolbar height becomes the panel's
 * top margin and the add-baby row height goes to the list. Clicks go back to the caller through
 * the callbacks, and the caller changes model.opened.
 */
package com.norleria.ui.switch_

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norleria.commons.normalizeInverted
import com.norleria.design_system.lunarColor
import com.norleria.design_system.whiteColor
import com.norleria.imamma.app_mode_switch.models.AppModeSwitch

@ExperimentalAnimationApi
@Composable
fun Switch(
    title: String,
    model: AppModeSwitch.Model,
    onSwitchClicked: (Boolean) -> Unit,
    onUserSelected: (Int) -> Unit,
    onAddBabySelected: () -> Unit,
    onToolbarSize: (Int) -> Unit,
    durationMillis: Int = 300,
    backgroundColor: Color = lunarColor(),
    targetColor: Color = whiteColor(),
    scrollY: Int = 0
) {
    // Starts at 0 and holds the toolbar's measured height; the toolbar callback sets it, and the
    // panel uses it as its top margin.
    val toolbarHeight: MutableState<Int> = remember { mutableStateOf(0) }
    // Holds the add-baby row's height as reported by its callback, so the list can take it into
    // account.
    val addBabyViewHeight: MutableState<Int> = remember { mutableStateOf(0) }
    val scrollProgress: MutableState<Float> = remember { mutableStateOf(0f) }

    // Runs on every recomposition, so a new scrollY changes the progress at once; 20dp of
    // scrolling covers the full range.
    scrollProgress.value = onScrollChange(
        scrollY = scrollY,
        height = 20.dp
    )
    // When open, this animates to targetColor; when closed, it animates to the scroll-blended
    // colour.
    val switchColor = getAnimateColorAsState(targetColor, model.opened, scrollProgress.value, backgroundColor, durationMillis)
    // Closed and not scrolled gives progress 1, so 1dp; scrolled past 20dp gives 0dp. Open always
    // gives 0dp.
    val elevation = animateDpAsState(
        targetValue = if (model.opened) 0.dp else (1f * scrollProgress.value).dp,
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 50
        )
    )
    val haptic = LocalHapticFeedback.current
    val systemUiController = rememberSystemUiController()
    // Uses the animated colour, so the system bars track each frame of the toolbar colour.
    systemUiController.UpdateStatusBar(switchColor)
    Box(
        modifier = Modifier
            .fillMaxSize(0.7f)
            .padding(bottom = if (model.opened) 20.dp else 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the toolbar, so the toolbar draws on top of the panel in the Box.
        SwitchPanel(
            durationMillis = durationMillis,
            showSwitch = model.opened,
            toolbarHeight = toolbarHeight.value,
            listRow = {
                SwitchListView(toolbarHeight.value, model.switchList, onUserSelected, onSwitchClicked, addBabyViewHeight.value)
            },
            addBabyRow = {
                SwitchAddBabyRowView(onAddBabySelected, onSwitchClicked) { newHeight ->
                    addBabyViewHeight.value = newHeight
                }
            },
        )

        SwitchToolbar(
            animateShadowAsState = elevation,
            animateColorAsState = switchColor,
            title = title,
            actionComposable = {
                SwitchToolbarButton(backgroundColor, model.navigationBarList) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Passes the current opened value, not the toggled one.
                    onSwitchClicked(model.opened)
                }
            }
        ) { newHeight ->
            toolbarHeight.value = newHeight
            // Also reports the height to the caller.
            onToolbarSize(newHeight)
        }
    }
}

// While closed, the color follows the scroll progress between background and target color.
@Composable
private fun getAnimateColorAsState(
    targetColor: Color,
    opened: Boolean,
    scrollProgress: Float,
    backgroundColor: Color,
    durationMillis: Int
) : State<Color> {
    // ColorUtils.blendARGB gives fromColor at ratio 0 and toColor at ratio 1, so unscrolled (1)
    // gives targetColor and progress 0.5 gives the midpoint.
    val color = if (opened) targetColor else scrollProgress.animateColorFromScroll(backgroundColor, targetColor)
    return animateColorAsState(
        targetValue = color,
        animationSpec = tween(
            durationMillis = durationMillis,
            delayMillis = 50
        )
    )
}

// Maps the scroll offset to a progress from 1 (not scrolled) down to 0 (scrolled past the given height).
@Composable
private fun onScrollChange(
    scrollY: Int,
    height: Dp
): Float {
    val heightPx = with(LocalDensity.current) { height.toPx() }
    // The clamps keep the result in 0..1 whatever normalizeInverted returns.
    return (1f - normalizeInverted(scrollY.toFloat(), 0f, heightPx)).coerceAtLeast(0f).coerceAtMost(1f)
}
@Composable
private fun Float.animateColorFromScroll(fromColor: Color, toColor: Color): Color = Color(ColorUtils.blendARGB(fromColor.toArgb(), toColor.toArgb(), this))

@Composable
private fun SystemUiController.UpdateStatusBar(color: State<Color>) {
    // Keyed on the colour value, so each new colour restarts the effect and sets both status and
    // navigation bars with dark icons requested.
    LaunchedEffect(color.value) {
        setSystemBarsColor(color.value, true)
    }
}
