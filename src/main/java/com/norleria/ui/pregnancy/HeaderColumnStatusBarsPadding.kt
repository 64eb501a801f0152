package com.norleria.ui.pregnancy

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/** Pads the receiver at the top by the status bar insets. */
val HeaderColumnStatusBarsPadding: @Composable Modifier.() -> Modifier = {
    padding(rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.statusBars,
            applyTop = true,
        )
    )
}
