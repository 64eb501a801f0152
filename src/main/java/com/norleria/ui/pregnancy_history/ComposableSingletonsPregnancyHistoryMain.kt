/*
 * Holds composable lambdas as single shared values, so they are not rebuilt each time they are
 * used. One draws a full-width, centred title in black with the Body1 style inside a box, and the
 * other two are empty lazy list item contents.
 */
package com.norleria.ui.pregnancy_history

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.ui.R

internal object `ComposableSingletons$PregnancyHistoryMainKt` {
    // Toolbar title
    internal val lambda_1: @Composable BoxScope.() -> Unit = {
        val modifier: Modifier = Modifier.fillMaxWidth()
        val text: String = stringResource(R.string.im_pregnancy_history_title)
        val textStyle = IMammaFontStyle.Body1.textStyle
        Text(
            text = text,
            modifier = modifier,
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }

    /**
     * Has an empty body, so rendering it as item content emits no UI.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    }

    /**
     * Same empty body as lambda_2, kept as a separate value.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    }
}
