/*
 * Draws the baby's picture so it fills its box, then lays a black vertical gradient over it that
 * darkens toward the bottom. The image source is passed to IMImage unchanged, along with the edit
 * flag. Both layers only fill the box, so the size comes entirely from the caller's modifier.
 */
package com.norleria.ui.dashboard.baby_card

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.imamma.resources.R
import com.norleria.design_system.image.IMImage

@ExperimentalMaterialApi
@Composable
fun DashboardBabyImage(
    modifier: Modifier = Modifier,
    image: Any,
    editMode: Boolean = false
) {
    // Box draws its children in the order they are declared, so the gradient is drawn over the
    // image. The black alpha holds at 0.05 for the top 5% of the height, rises to 0.25 by 95%, and
    // stays at 0.25 down to the bottom.
    Box(modifier = modifier) {
        // Image
        IMImage(
            data = image,
            contentDescription = stringResource(id = R.string.im_profile_family_components_child_icon),
            modifier = Modifier.fillMaxSize(),
            editMode = editMode
        )

        // Gradient
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            .05f to Color.Black.copy(alpha = .05f),
                            .95f to Color.Black.copy(alpha = .25f)
                        )
                    )
                )
        )
    }
}

//region Preview
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Preview(showSystemUi = true, showBackground = false)
@Composable
private fun DashboardBabyImagePreview() {
    // Previews the placeholder drawable with editMode set to true.
    DashboardBabyImage(
        modifier = Modifier,
        image = R.drawable.ic_baby_placeholder_img,
        editMode = true
    )
}
//endregion
