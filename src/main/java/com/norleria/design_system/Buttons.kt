/*
 * Keeps a private composable that draws the dark close icon with a localized content description.
 */
package com.norleria.design_system

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.imamma.design_system.R

/**
 * Its RowScope receiver limits it to row content slots, and both resources resolve during
 * composition.
 */
private val lambda1: @Composable RowScope.() -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_close_dark_icon),
            contentDescription =
                stringResource(R.string.im_content_description_close),
        )
    }
