/*
 * Builds centered error content in Compose. ErrorColumn stacks a title, a muted description and a
 * caller-supplied slot, and ErrorWithButton fills that slot with a PinkButton. Modifier and
 * verticalArrangement pass straight through to the Column.
 */
package com.norleria.design_system.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.PinkButton
import com.norleria.design_system.smokeColor

/**
 * Delegates all layout to ErrorColumn and adds only the button's text and click handler.
 */
@Composable
fun ErrorWithButton(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    title: String = "Title",
    description: String = "Description",
    buttonText: String = "Text",
    clickAction: () -> Unit = {}
) {
    ErrorColumn(modifier, verticalArrangement, title, description) {
        // The 30 dp top padding separates the button from the description.
        PinkButton(
            modifier = Modifier.padding(top = 30.dp),
            text = buttonText,
            onClick = clickAction
        )
    }
}

/**
 * With the default empty cta, only the two texts are shown.
 */
@Composable
fun ErrorColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    title: String = "Title",
    description: String = "Description",
    cta: @Composable () -> Unit = {}
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement
    ) {
        Text(
            text = title,
            style = IMammaFontStyle.Title3.textStyle
        )

        // TextAlign.Center centers each wrapped line, while the column's alignment only centers
        // the text block as a whole.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 5.dp)
                .align(Alignment.CenterHorizontally),
            color = smokeColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Body2.textStyle
        )

        // cta is composed last, so any action appears below the description.
        cta()
    }
}
