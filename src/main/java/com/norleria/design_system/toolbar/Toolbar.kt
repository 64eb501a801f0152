package com.norleria.design_system.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.whiteColor

/**
 * Title and actions share one Box with the back button, aligned CenterStart, so any slot content
 * without its own alignment modifier is drawn at the start edge on top of the arrow.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = whiteColor(),
    title: @Composable BoxScope.() -> Unit = {},
    actions: @Composable BoxScope.() -> Unit = {},
    backEnabled: Boolean = true,
    backAction: () -> Unit = {},
) {
    // Elevation is fixed at zero, so the bar casts no shadow whatever the caller passes in
    // modifier.
    TopAppBar(modifier = modifier, backgroundColor = backgroundColor, elevation = 0.dp) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            // When backEnabled is false the button is not composed at all, so backAction can never
            // fire.
            if (backEnabled) {
                IconButton(onClick = backAction) {
                    // With a null contentDescription, accessibility services announce no label for
                    // the back button.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            title()
            actions()

        }
    }
}

/**
 * Renders only the defaults: white background, back arrow and empty title and actions.
 */
@Preview(showBackground = true)
@Composable
private fun ToolbarPreview() {
    Toolbar(
        modifier = Modifier.fillMaxWidth()
    )
}
