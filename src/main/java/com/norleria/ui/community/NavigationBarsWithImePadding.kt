/*
 * Pads content by the IME and navigation bar insets taken from accompanist's LocalWindowInsets.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Pads by the combined navigation bar and IME insets on every side except the top.
 */
fun Modifier.navigationBarsWithImePadding(): Modifier = composed {
    // composed lets the modifier read composition locals and remember state separately for each
    // element it is applied to.
    val ime = LocalWindowInsets.current.ime
    val navBars = LocalWindowInsets.current.navigationBars
    // The call is keyed on both inset objects, so the combined insets are derived again only when
    // one of them changes.
    val insets = remember(ime, navBars) {
        derivedWindowInsetsTypeOf(ime, navBars)
    }
    padding(
        rememberInsetsPaddingValues(
            insets = insets,
            applyStart = true,
            applyEnd = true,
            applyBottom = true
        )
    )
}
