/*
 * Draws two stacked call-to-action buttons: a pink primary button above a white-stroked secondary
 * one. Both buttons take the same caller modifier and shape, and each runs its own click lambda.
 */
package com.norleria.design_system.bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.norleria.design_system.PinkButton
import com.norleria.design_system.WhiteStrokedButton

@Composable
fun BottomCTA(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    primaryButtonText: String,
    primaryButtonAction: () -> Unit,
    secondaryButtonText: String,
    secondaryButtonAction: () -> Unit
){

    // The column is built on a fresh Modifier, so the caller's modifier never reaches it.
    // wrapContentSize centres the stacked buttons within the full width.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Column lays children out top-down, so the primary button always sits above the
        // secondary.
        PinkButton(
            modifier = modifier.wrapContentHeight(),
            shape = shape,
            text = primaryButtonText,
            onClick = primaryButtonAction
        )

        // This reuses the same modifier, so any padding in it also applies here.
        WhiteStrokedButton(
            modifier = modifier.wrapContentHeight(),
            shape = shape,
            text = secondaryButtonText,
            onClick = secondaryButtonAction
        )

    }
}

@ExperimentalMaterialApi
@Composable
private fun BottomCTAPreview(){
    // With this modifier, each button gets 18dp above it and 20dp on each side.
    BottomCTA(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top=18.dp)
            .padding(horizontal = 20.dp),
        primaryButtonText = "Conferma",
        primaryButtonAction = {},
        secondaryButtonText = "Annulla",
        secondaryButtonAction = {}
    )

}
