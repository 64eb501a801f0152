/*
 * Draws one tappable profile row: a 30 dp image, a start-aligned label that takes the spare width,
 * and a grey arrow at the far end. Tapping anywhere in the row calls the given action with a
 * ripple. The image, its content description and editMode go straight to IMImage, while the arrow
 * and its description always come from fixed resources.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.ui.R

@Composable
fun ProfileActivity(
    modifier: Modifier = Modifier,
    image: Any,
    text: String,
    contentDescription: String,
    action: () -> Unit,
    editMode: Boolean = false
) {

    // Clickable is applied before padding, so the 20 dp padding is inside the touch and ripple
    // area. The interaction source is remembered so it lasts across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = action
            )
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IMImage(
            modifier = Modifier.size(30.dp),
            data = image,
            contentDescription = contentDescription,
            editMode = editMode
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) takes all width left after the image, both spacers and the arrow, so a long
        // label wraps instead of pushing the arrow out, and SpaceBetween has no spare space to
        // spread.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            textAlign = TextAlign.Start,
            style = IMammaFontStyle.Body2.textStyle
        )
        Spacer(modifier = Modifier.width(10.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_grey),
            contentDescription = stringResource(id = R.string.im_profile_activities_action_icon)

        )
    }
}

@Composable
@Preview
private fun ProfileActivityPreview() {
    // Preview with editMode set to true, passing a drawable id as the image.
    ProfileActivity(
        image = R.drawable.ic_physical_condition_profile,
        text = stringResource(id = R.string.im_profile_activities_add_condition),
        contentDescription = stringResource(id = R.string.im_profile_activities_condition_icon),
        action = {},
        editMode = true
    )
}
