/*
 * Sets a graphics layer's alpha from list scroll. While item 0 is first, alpha grows with its
 * scroll offset; past item 0 it stays at 1.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn

internal class ScrollAlphaLayerAlt(
        val scrollState: LazyListState
) : (GraphicsLayerScope) -> Unit {
    /**
     * The pixel offset is converted to dp, and Dp divided by Dp gives a Float. For example, 45dp
     * scrolled gives 0.5, and anything over 90dp is clamped to 1.
     */
    override fun invoke(state: GraphicsLayerScope) {
        state.alpha =
                if (scrollState.firstVisibleItemIndex == 0)
                    (with(state) { scrollState.firstVisibleItemScrollOffset.toDp() } / 90.dp)
                            .coerceIn(0f, 1f)
                else 1f
    }
}
