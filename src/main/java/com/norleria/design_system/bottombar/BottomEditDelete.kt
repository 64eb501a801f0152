/*
 * Draws an action panel with a title, a close button and two tappable rows, one to edit and one to
 * delete. The composable holds no state: each tap only calls the lambda the caller passed in, so
 * what editing, deleting or closing does is up to the caller. The layout runs top to bottom as a
 * header row, a 25dp gap, the two action rows with a 36dp gap between them, and a closing 25dp
 * gap.
 */
package com.norleria.design_system.bottombar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor

/**
 * All three actions are required and take no arguments, so the caller must capture any item
 * context in the lambdas themselves.
 */
@Composable
fun BottomEditDelete(
    modifier: Modifier = Modifier,
    editAction: () -> Unit,
    deleteAction: () -> Unit,
    onCloseAction: () -> Unit,
) {
    Column(modifier = modifier) {
        Row {
            // Weight 1f lets the title take all width left after the close button, which pushes
            // the button to the end edge.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .weight(1f),
                text = stringResource(id = R.string.im_onboarding_babies_actions_title),
                color = colorResource(
                    id = com.imamma.design_system.R.color.black
                ),
                style = IMammaFontStyle.Title3.textStyle
            )
            // The button is a fixed 36dp square, with 15dp top and end padding.
            CloseButton(
                modifier = Modifier
                    .padding(top = 15.dp, end = 15.dp)
                    .height(36.dp)
                    .width(36.dp),
                onClick = { onCloseAction() }
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            // The clickable modifier covers the whole full-width row, so a tap on the icon, the
            // label, the arrow or the empty space between them all calls editAction.
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = { editAction() }
                    )
                    .fillMaxWidth()
            ) {
                // The leading icon is fixed at 24dp square, so icons of other sizes are scaled
                // into that box.
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_community_v2),
                    contentDescription = stringResource(id = R.string.im_onboarding_babies_actions_modify),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Weight 1f stretches the label across the free width, which keeps the arrow at
                // the end edge whatever the label length.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.im_onboarding_babies_actions_modify),
                    color = blackColor(),
                    style = IMammaFontStyle.Body1.textStyle
                )
                // The trailing arrow keeps its own size and is centred vertically against the 24dp
                // icon row.
                Image(
                    painter = painterResource(id = com.imamma.design_system.R.drawable.ic_footer_grey_arrow),
                    contentDescription = stringResource(id = R.string.im_onboarding_babies_actions_modify),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
            Spacer(modifier = Modifier.height(36.dp))
            // This row mirrors the edit row in layout, icon size and spacing, but its tap calls
            // deleteAction.
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = { deleteAction() }
                    )
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_delete_community_v2),
                    contentDescription = stringResource(id = R.string.im_onboarding_babies_actions_delete),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.im_onboarding_babies_actions_delete),
                    color = blackColor(),
                    style = IMammaFontStyle.Body1.textStyle
                )
                Image(
                    painter = painterResource(id = com.imamma.design_system.R.drawable.ic_footer_grey_arrow),
                    contentDescription = stringResource(id = R.string.im_onboarding_babies_actions_delete),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
        // This gap adds bottom space after the delete row, matching the 25dp gap under the header.
        Spacer(modifier = Modifier.height(25.dp))
    }
}

/**
 * The preview passes empty lambdas, so taps in the preview do nothing.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun BottomEditDeletePreview() {
    BottomEditDelete(
        modifier = Modifier,
        editAction = { },
        deleteAction = { },
        onCloseAction = { }
    )
}
