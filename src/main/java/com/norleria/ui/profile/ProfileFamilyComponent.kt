/*
 * Renders one tappable profile row: a small round image, a label filling the spare width, and a
 * grey arrow, with the whole row calling the caller's action on click. The preview shows it with a
 * drawable resource id as the image and edit mode on.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.ui.R

@Composable
 fun ProfileFamilyComponent(
     modifier: Modifier = Modifier,
     image: Any,
     text: String,
     contentDescription: String,
     action: () -> Unit,
     editMode: Boolean = false,
 ) {
     // The interaction source is remembered so one instance survives recomposition; a fresh one on
     // every recomposition would lose the current pressed state.
     val interactionSource = remember { MutableInteractionSource() }
     // The ripple is remembered as well and is drawn for presses reported through the interaction
     // source above.
     val indication = ripple()
     // Padding is applied after clickable, so the ripple and touch target cover the full padded
     // row, not just its content.
     Row(
         modifier = modifier
             .fillMaxWidth()
             .clickable(
                 interactionSource = interactionSource,
                 indication = indication,
                 onClick = action
             )
             .padding(20.dp),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.CenterVertically
     ) {
         // The image is typed Any and passed straight through as the model, so a drawable id
         // works, as the preview shows; it is clipped to a 30dp circle.
         IMImage(
             data = image,
             modifier = Modifier
                 .size(30.dp)
                 .clip(CircleShape),
             contentDescription = contentDescription,
             editMode = editMode,
         )
         Spacer(modifier = Modifier.width(10.dp))
         // weight(1f) makes the label take all leftover width, so a long label wraps and the arrow
         // stays at the end.
         Text(
             modifier = Modifier.weight(1f),
             text = text,
             textAlign = TextAlign.Start,
             style = IMammaFontStyle.Body2.textStyle
         )
         Spacer(modifier = Modifier.width(10.dp))
         // The arrow's content description is a fixed string resource, separate from the row's own
         // contentDescription.
         Image(
             painter = painterResource(id = R.drawable.ic_arrow_grey),
             contentDescription = stringResource(id = R.string.im_profile_activities_action_icon)
         )
     }
 }

 /**
  * Preview only: it passes an empty action, so taps do nothing.
  */
 @Preview
 @Composable
private fun ProfileFamilyComponentPreview() {
     ProfileFamilyComponent(
         modifier = Modifier,
         image = R.drawable.ic_physical_condition_profile,
         text = stringResource(id = R.string.im_profile_activities_add_condition),
         contentDescription = stringResource( id = R.string.im_profile_activities_condition_icon),
         action = { },
         editMode = true,
     )
 }
