/*
 * Shows how many characters remain, as caption text inside an animated visibility scope. A
 * supplied count is used when present; when it is null, the remaining number is worked out from
 * the text with a limit of 500.
 */
package com.norleria.ui.community

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.errorColor
import com.norleria.design_system.smokeColor
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.community.models.characterCount

internal class CharacterCountText(
    private val count: CharacterCount?,
    private val text: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val remaining = count?.remainingCharacters
            ?: characterCount(text, 500).remainingCharacters
        // Only a positive remaining number gets the smoke color; zero or a negative number,
        // meaning the limit is reached or passed, gets the error color.
        val color = if (remaining > 0) smokeColor() else errorColor()
        Text(
            text = remaining.toString(),
            modifier = Modifier.padding(bottom = 5.dp),
            color = color,
            style = IMammaFontStyle.Caption1.textStyle
        )
    }
}
