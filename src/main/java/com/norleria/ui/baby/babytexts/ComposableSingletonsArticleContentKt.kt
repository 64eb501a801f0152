/*
 * Holds one reusable composable lambda that draws the dark close icon, passing null as IMImage's
 * second argument.
 */
package com.norleria.ui.baby.babytexts

import androidx.compose.runtime.Composable
import com.norleria.design_system.image.IMImage
import com.norleria.models.R

internal object ComposableSingletonsArticleContentKt {
    // Close icon content
    internal val lambda1: @Composable () -> Unit = {
        IMImage(R.drawable.ic_close_dark_icon, null)
    }
}
