/*
 * Draws the baby landing avatar: one circular picture, or two side by side when a second child
 * image is given, each framed by a ring drawable and followed by a 48dp spacer. BabyLandingImage
 * chooses between the single and twins layouts, and BabyLandingImageContent renders one
 * ImageAttachment by branching on its image kind. A URL or byte array goes to IMImage, cropped
 * into a 100dp circle, while None shows a bundled baby icon. The previews render both layouts and
 * the bare content using default attachments.
 */
package com.norleria.ui.baby.babylanding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.models.ImageAttachment
import com.norleria.ui.R
import com.imamma.resources.R as ResR

@Composable
fun BabyLandingImage(
    modifier: Modifier = Modifier,
    firstChildImage: ImageAttachment,
    secondChildImage: ImageAttachment? = null,
) {

    // apply returns its non-null receiver, so the run branch executes only when secondChildImage
    // is null; inside apply, this@apply is the second child's attachment.
    secondChildImage?.apply {
        // Twins row
        Row(modifier) {
            // The first child is placed on the left and the second on the right.
            BabyLandingImageContent(attachment = firstChildImage)
            BabyLandingImageContent(attachment = this@apply)
        }
    } ?: run {
        Row(modifier) {
            BabyLandingImageContent(attachment = firstChildImage)
        }
    }

    // The spacer is emitted after the images in both branches, into whatever layout calls this
    // composable.
    Spacer(modifier = Modifier.height(48.dp))
}

@Composable
private fun BabyLandingImageContent(attachment: ImageAttachment) {
    // Box draws its children in order, so the ring painted first sits behind the centered 100dp
    // picture.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.ic_circle_around_baby_avatar),
            contentDescription = stringResource(
                id = ResR.string.im_onboarding_baby_placeholder_image
            )
        )

        // Binding attachment.image to a local value lets the smart cast reach url or
        // imageByteArray inside each branch.
        when (val image = attachment.image) {
            is ImageAttachment.Image.Url -> {
                // Crop fills the 100dp square before the circle clip, so a non-square photo loses
                // its edges rather than leaving empty gaps.
                IMImage(
                    data = image.url,
                    contentDescription = stringResource(id = ResR.string.im_onboarding_baby_placeholder_image),
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(100.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }

            is ImageAttachment.Image.ByteArray -> {
                IMImage(
                    data = image.imageByteArray,
                    contentDescription = stringResource(id = ResR.string.im_onboarding_baby_placeholder_image),
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(100.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }

            // With no image, a bundled baby icon takes the same clipped 100dp circle, but no
            // content scale is set.
            ImageAttachment.Image.None -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_baby),
                    contentDescription = stringResource(
                        id = ResR.string.im_onboarding_baby_placeholder_image
                    ),
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(100.dp),
                    alignment = Alignment.Center,
                )
            }

            else -> {}
        }
    }
}

@Preview
@Composable
private fun BabyLandingImageSinglePreview() {
    BabyLandingImage(
        firstChildImage = ImageAttachment(),
    )
}

@Preview
@Composable
private fun BabyLandingImageTwinsPreview() {
    // The twins layout is chosen here only because secondChildImage is non-null, whatever the
    // default attachment holds.
    BabyLandingImage(
        firstChildImage = ImageAttachment(),
        secondChildImage = ImageAttachment(),
    )
}

@Preview
@Composable
private fun BabyLandingImageContentPreview() {
    BabyLandingImageContent(ImageAttachment())
}
