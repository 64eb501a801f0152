/*
 * A vertical number wheel: the chosen value of the range in the middle, its neighbours faded above and below.
 * Dragging up or down moves the value one step for each row height dragged, within the range; each change
 * is written to state and then reported through onStateChanged.
 */
package com.norleria.design_system

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

private val RowHeight = 36.dp

@Composable
fun NumberPicker(
    state: MutableState<Int>,
    modifier: Modifier = Modifier,
    range: State<IntRange>,
    getDisplayedValues: (Int) -> String = { it.toString() },
    onStateChanged: () -> Unit = {},
) {
    val rowHeightPx = with(LocalDensity.current) { RowHeight.toPx() }
    val dragged = remember { mutableStateOf(0f) }
    Column(
        modifier = modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                dragged.value += delta
                while (dragged.value <= -rowHeightPx || dragged.value >= rowHeightPx) {
                    // Dragging up shows the next value, dragging down the previous one.
                    val step = if (dragged.value < 0) 1 else -1
                    dragged.value += step * rowHeightPx
                    val next = (state.value + step).coerceIn(range.value)
                    if (next != state.value) {
                        state.value = next
                        onStateChanged()
                    }
                }
            },
            onDragStopped = { dragged.value = 0f }
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (offset in -1..1) {
            val value = state.value + offset
            Text(
                text = if (value in range.value) getDisplayedValues(value) else "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RowHeight)
                    .alpha(if (offset == 0) 1f else 0.4f),
                color = if (offset == 0) blackColor() else smokeColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body1.textStyle,
            )
        }
    }
}
