/*
 * Draws an avatar from a background color given as a hex string, with a gender-specific drawable
 * layered on top; the whole avatar reacts to clicks. PlaceholderAvatar stacks the color fill and
 * PlaceholderImage in one Box, and both children fill the size the caller's modifier sets.
 */
package com.norleria.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.norleria.design_system.primaryColor
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R

@Composable
fun PlaceholderAvatar(
    modifier: Modifier = Modifier,
    gender: GenderType,
    colorHex: String,
    clickAction: () -> Unit = {},
) {
    // The click handler is attached to the caller's modifier, so taps anywhere on the avatar
    // count; with the default lambda a tap does nothing.
    Box(
        modifier = modifier.clickable(onClick = clickAction),
    ) {
        // Falls back to the primary color when the hex string can't be parsed
        val backgroundColor = try {
            Color(android.graphics.Color.parseColor(colorHex))
        } catch (e: Throwable) {
            primaryColor()
        }
        // Box draws its children in order, so this fill sits beneath the image added next.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
        )

        PlaceholderImage(
            gender = gender,
        )
    }
}

@Composable
private fun PlaceholderImage(
    modifier: Modifier = Modifier,
    gender: GenderType,
) {
    // The when is used as a value, so it must cover every GenderType; adding a new value requires
    // adding a branch here.
    val owlPainter = when (gender) {
        GenderType.Male -> painterResource(R.drawable.ic_avatar_chat_male)
        GenderType.Female -> painterResource(R.drawable.ic_avatar_chat_female)
    }

    // Crop scales the image to cover the whole area, cutting off any overflow instead of leaving
    // background bands.
    Image(
        painter = owlPainter,
        contentDescription = "avatar",
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
