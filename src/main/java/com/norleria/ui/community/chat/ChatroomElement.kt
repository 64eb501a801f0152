/*
 * Renders one tappable chatroom list row: a circular 50dp image, the label above an online-user
 * count, and a trailing arrow. The whole row, padding included, calls onClick with a bounded
 * ripple. A preview renders the row with sample values.
 */
package com.norleria.ui.community.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.smokeColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.ui.R

/**
 * Preview with an empty icon path, a count of 99 and editMode set to true. The later arguments are
 * passed by position in declaration order.
 */
@Preview
@Composable
fun ChatroomElementRowPreview() {
	ChatroomElement(icon = "", label = "Label", 99, {}, true)
}

@Composable
fun ChatroomElement(
	icon: String,
	label: String,
	onlineUserCount: Int,
	onClick: () -> Unit,
	editMode: Boolean = false,
) {
	// remember keeps the same interaction source across recompositions, so press and ripple state
	// carry over between frames.
	val interactionSource = remember { MutableInteractionSource() }

	// clickable comes before padding, so the touch target and ripple span the full width,
	// including the horizontal padding.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(bounded = true),
				onClick = onClick
			)
			.padding(horizontal = viewContentHorizontalPadding),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// clip is applied after size, so the cropped image is cut to a 50dp circle; icon and
		// editMode pass through unchanged.
		IMImage(
			data = icon,
			contentDescription = label,
			modifier = Modifier
				.size(50.dp)
				.clip(CircleShape),
			contentScale = ContentScale.Crop,
			previewPlaceholder = R.drawable.ic_profile_placeholder,
			editMode = editMode
		)
		Spacer(modifier = Modifier.width(15.dp))
		// weight(1f) gives this column all the width left between the image and the arrow, keeping
		// the arrow at the end. Its own CenterVertically overrides the Row's Top alignment.
		Column(
			modifier = Modifier
				.weight(1f)
				.align(Alignment.CenterVertically),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(text = label, style = IMammaFontStyle.Body1.textStyle)
			// The count is formatted into the string resource, so 99 appears inside that
			// resource's text.
			Text(
				text = stringResource(id = R.string.im_chatroom_online_indicator, onlineUserCount),
				color = smokeColor(),
				style = IMammaFontStyle.Content2.textStyle
			)
		}
		// The arrow is centred vertically like the text column, while the image keeps the Row's
		// Top alignment.
		Image(
			painterResource(id = R.drawable.ic_footer_grey_arrow),
			contentDescription = label,
			modifier = Modifier.align(Alignment.CenterVertically)
		)
	}
}
