/*
 * Draws a caption above a single row of equally wide buttons, one per item, and reports the tapped
 * item's obj to the caller. The checked flag only chooses each button's style. Selection is not
 * stored here, so the caller must pass new items to move the highlight.
 */
package com.norleria.design_system.buttons_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.titanColor

/**
 * An empty items list still shows the label and spacer above an empty row.
 */
@Composable
fun <T> LabeledButtonsList(
    modifier: Modifier = Modifier,
    label: String,
    items: List<ButtonListItem<T>> = listOf(),
    onClick: (T) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = titanColor(),
            style = IMammaFontStyle.Body1.textStyle
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // weight(1f) shares the row width equally after the 15dp gaps. For example, four items
            // in 345dp leave 345 - 45 = 300dp, so each button is 75dp wide.
            items.forEach { item ->
                IMammaButton(
                    modifier = Modifier.weight(1f),
                    text = item.title,
                    style = if (item.checked) IMammaButtonStyle.PrimaryStroke
                    else IMammaButtonStyle.WhiteStroke,
                    onClick = { onClick(item.obj) }
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun LabeledButtonsListPreview() {
    val list = listOf(
        ButtonListItem(
            title = "1",
            obj = 1
        ),
        ButtonListItem(
            title = "2",
            checked = true,
            obj = 2
        ),
        ButtonListItem(
            title = "3",
            obj = 3
        ),
        ButtonListItem(
            title = "4",
            obj = 4
        )
    )
    // The empty click lambda ignores taps, so the highlight stays on button "2".
    LabeledButtonsList(
        modifier = Modifier
            .fillMaxWidth(),
        label = "Number selector",
        items = list
    ) {}
}
