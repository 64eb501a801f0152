/*
 * Draws a full-width pink button labelled from the loaded model's button, inset by the shared
 * horizontal content padding and followed by a 20 dp gap. It draws nothing when the model has no
 * button.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norleria.design_system.PinkButton
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.ui.getName

@Composable
internal fun LazyItemScope.ReadMoreButtonContent(
    model: MainChatView.Model.Loaded,
    onGoToMoreClick: () -> Unit,
) {
    // Returning here skips both the button and the trailing spacer, so a null button leaves no
    // empty 20 dp gap.
    val button = model.button ?: return
    PinkButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = viewContentHorizontalPadding),
        text = stringResource(button.getName()),
        onClick = onGoToMoreClick,
    )
    Spacer(modifier = Modifier.height(20.dp))
}
