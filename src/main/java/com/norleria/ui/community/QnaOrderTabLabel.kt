/*
 * Renders an ordering segment's title in Body1 style inside a row, and the ColumnScope receiver
 * means it can only be called within a column's content.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.SegmentedButtonItem
import com.norleria.imamma.community.enums.QnaOrder

/**
 * This is used to customize the text in the tab layout.
 */
@Composable
fun ColumnScope.QnaOrderTabLabel(page: SegmentedButtonItem<QnaOrder>) {
    // Arrangement.Start with a bare Modifier keeps the label at the leading edge, sized to its
    // text.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only page.title is shown, and page.obj is not read.
        Text(
            modifier = Modifier,
            text = page.title,
            style = IMammaFontStyle.Body1.textStyle
        )
    }
}
