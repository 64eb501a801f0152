/*
 * Lays out a bottom-bar panel as a column: a header row with a title and a close button, then the
 * caller's content underneath. Dismissal is left to the caller, since onCloseListener is passed
 * straight to CloseButton.
 */
package com.norleria.design_system.bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle

@Composable
fun BottomBarColumn(
    title: String,
    modifier: Modifier,
    paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 20.dp, end = 0.dp, bottom = 15.dp),
    composable: @Composable () -> Unit,
    onCloseListener: () -> Unit
) {
    Column(
        modifier = modifier.padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f makes the title take the row's spare width after the close button is measured,
        // which pushes the button to the end edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(paddingValues),
                color = colorResource(id = R.color.black),
                style = IMammaFontStyle.Title3.textStyle
            )
            // The button starts from a fresh Modifier, so what is passed for the whole column
            // does not apply here; only the fixed padding and 48dp size do.
            CloseButton(
                modifier = Modifier
                    .padding(top = 9.dp, end = 9.dp, bottom = 1.dp)
                    .height(48.dp)
                    .width(48.dp), onClick = onCloseListener
            )
        }
        // Content is drawn below the header, start-aligned, inside the column's 20dp bottom
        // padding.
        composable()
    }


}

@Preview
@Composable
private fun PreviewBaseBottomBarLayout() {
    BottomBarColumn(title = "Prova", modifier = Modifier, composable = { }, onCloseListener = {})
}
