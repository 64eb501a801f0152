/*
 * A modal bottom sheet over the screen's content, after Material's: the sheet's value and state, remembered
 * with a check on each change, and the layout. The layout keeps the sheet below the status bar: its height is
 * at most the layout's height less statusTopHeight and sheetTopPadding.
 */
package com.norleria.design_system.scrim

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.ModalBottomSheetLayout as MaterialModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState as MaterialModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue as MaterialModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState as rememberMaterialModalBottomSheetState

/**
 * Conversions to and from Material's sheet values go through valueOf(name), so each constant must
 * keep the same name as its Material counterpart, or valueOf throws IllegalArgumentException.
 */
enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

/**
 * Wraps Material's sheet state; the internal constructor and field let
 * rememberModalBottomSheetState build it and let ModalBottomSheetLayout hand the wrapped state to
 * Material's layout.
 */
@OptIn(ExperimentalMaterialApi::class)
class ModalBottomSheetState internal constructor(internal val state: MaterialModalBottomSheetState) {
    /**
     * Read from Material's state on each access and mapped by constant name.
     */
    val currentValue: ModalBottomSheetValue
        get() = ModalBottomSheetValue.valueOf(state.currentValue.name)

    val isVisible: Boolean
        get() = state.isVisible

    /**
     * Suspends, so it has to be called from a coroutine, such as one launched from
     * rememberCoroutineScope.
     */
    suspend fun show() = state.show()

    /**
     * Suspends like show.
     */
    suspend fun hide() = state.hide()
}

/** confirmStateChange is asked before every change of value; false keeps the current one. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean = { true },
): ModalBottomSheetState {
    // The initial value is mapped by name, and each value Material proposes is mapped back by name
    // before confirmStateChange is asked.
    val state = rememberMaterialModalBottomSheetState(
        initialValue = MaterialModalBottomSheetValue.valueOf(initialValue.name),
        confirmValueChange = { confirmStateChange(ModalBottomSheetValue.valueOf(it.name)) }
    )
    // Keyed on the Material state, so recompositions get the same wrapper until Material hands
    // back a different state object.
    return remember(state) { ModalBottomSheetState(state) }
}

/**
 * With no sheetState given, the sheet starts Hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    statusTopHeight: Dp = 0.dp,
    sheetTopPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // BoxWithConstraints supplies maxHeight, the tallest the layout may be.
    BoxWithConstraints(modifier) {
        // For example, a maxHeight of 800dp, a statusTopHeight of 24dp and a sheetTopPadding of
        // 16dp give 760dp. When the two paddings exceed maxHeight, the result is clamped to 0dp
        // rather than going negative.
        val maxSheetHeight = (maxHeight - statusTopHeight - sheetTopPadding).coerceAtLeast(0.dp)
        // Sheet content sits in a Column capped at maxSheetHeight, so taller content stops short
        // of the status bar and padding.
        MaterialModalBottomSheetLayout(
            sheetContent = { Column(Modifier.heightIn(max = maxSheetHeight), content = sheetContent) },
            sheetState = sheetState.state,
            sheetShape = sheetShape,
            sheetElevation = sheetElevation,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = sheetContentColor,
            scrimColor = scrimColor,
            content = content
        )
    }
}
