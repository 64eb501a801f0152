/*
 * Draws the stickers toggle button as content for an animated visibility scope. The flag given at
 * construction picks the on or off icon, and a click runs the supplied action; the scope argument
 * itself is not used.
 */
package com.norleria.ui.community

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norleria.ui.R

internal class StickersVisibilityContent(
    private val stickersActive: Boolean,
    private val stickerClickAction: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The flag is fixed per instance, so showing the other icon takes a new instance built
        // with the changed state.
        val stickersRes = if (stickersActive) {
            R.drawable.ic_stickers_on
        } else {
            R.drawable.ic_stickers_off
        }
        IconButton(
            onClick = stickerClickAction,
            modifier = Modifier
                .padding(end = 20.dp, bottom = 23.dp)
                .size(20.dp)
        ) {
            Image(painterResource(stickersRes), "Stickers")
        }
    }
}
