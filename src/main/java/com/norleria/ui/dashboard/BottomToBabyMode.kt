/*
 * Builds a bottom sheet that shows a description and two full-width action buttons, each of which
 * runs a caller-supplied callback and then closes the sheet. The extension function creates one
 * dialog instance and passes it both to baseBottomBar, which hosts the sheet, and to the body
 * content, so the buttons can dismiss the sheet they sit in. A preview renders the body on its own
 * with empty callbacks.
 */
package com.norleria.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog

/**
 * Returns whatever baseBottomBar returns, with the title, the modifier and 25/20/15 dp
 * start/top/bottom insets passed through; the footer slot is given an empty lambda, so the buttons
 * live only in the body.
 */
fun BottomBar.pregnancyToBaby(modifier: Modifier = Modifier, title:String,primaryButtonAction: () -> Unit, secondaryButtonAction:() -> Unit) : ComposeBottomSheetDialog {
    // The dialog is created before baseBottomBar is called so the body lambda can capture this
    // same instance and dismiss it from either button.
    val dialog = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomPregnancyToBabyContent(
                dialog = dialog,
                primaryButtonAction = primaryButtonAction,
                secondaryButtonAction = secondaryButtonAction
            )
        },
        dialog = dialog,
        paddingValues = PaddingValues(
            start = 25.dp,
            top = 20.dp,
            bottom = 15.dp
        ),
        onCloseAction = {}
    )
}

@Composable
private fun BottomPregnancyToBabyContent(
    modifier: Modifier = Modifier,
    dialog: ComposeBottomSheetDialog,
    primaryButtonAction: () -> Unit, secondaryButtonAction:() -> Unit
) {
    // Adds 20 dp bottom and 25 dp horizontal padding, fills the width, and grows only as tall as
    // its text and buttons.
    Column(
        modifier = modifier
            .padding(bottom = 20.dp)
            .padding(horizontal = 25.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier, text = stringResource(R.string.im_baby_mode_to_baby_bottom_description),
            style = IMammaFontStyle.Paragraph2.textStyle,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // The callback runs before dismiss, so if primaryButtonAction throws, the sheet stays
        // open.
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.im_baby_mode_to_baby_bottom_cta_primary),
            style = IMammaButtonStyle.Primary,
            onClick = {
                primaryButtonAction.invoke()
                dialog.dismiss()
            }
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Mirrors the primary button, with the secondary callback and the WhiteStroke style.
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.im_baby_mode_to_baby_bottom_cta_secondary),
            style = IMammaButtonStyle.WhiteStroke,
            onClick = {
                secondaryButtonAction.invoke()
                dialog.dismiss()
            }
        )
    }
}

/**
 * Renders only the body, outside baseBottomBar, with a new dialog and no-op callbacks, so the
 * title and insets do not appear.
 */
@Preview
@Composable
fun BottomPregnancyToBabyPreview() {
    BottomPregnancyToBabyContent(
        dialog = ComposeBottomSheetDialog.newInstance(),
        secondaryButtonAction = {},
        primaryButtonAction = {}
    )
}
