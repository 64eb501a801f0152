/*
 * Draws a full-width white stroked button, inset by the shared horizontal content padding. Its
 * label comes from a fixed string resource and a click calls onRulesClicked.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norleria.business.R
import com.norleria.design_system.WhiteStrokedButton
import com.norleria.design_system.viewContentHorizontalPadding

@Composable
internal fun LazyItemScope.ReadRulesButtonContent(
    onRulesClicked: () -> Unit,
) {
    // No spacer follows this button, unlike the read-more button, so any gap below it comes from
    // the caller.
    WhiteStrokedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = viewContentHorizontalPadding),
        text = stringResource(R.string.im_community_v2_read_rules),
        onClick = onRulesClicked,
    )
}
