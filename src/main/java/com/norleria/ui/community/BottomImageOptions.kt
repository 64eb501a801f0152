/*
 * Builds a bottom sheet dialog that lists every ImageOptionsSource value as arrow-style picker
 * rows beneath a clickable preview of the given image. As in the import chooser, a single dialog
 * is created up front and passed to baseBottomBar. Both the cancel callback and the selection
 * callback dismiss it, and the selection callback does so only after the caller's onItemSelected
 * has run. Taps on the preview go straight to headerImageClicked and do not dismiss the sheet.
 */
package com.norleria.ui.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.BottomBarPickerType
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.design_system.image.IMImage

/**
 * Options picker for an image, shown under a preview of that image
 *
 * @param title title of the bottom bar, displayed in the headline
 * @param modifier the modifier to apply to this layout
 * @param image the image to display
 * @param headerImageClicked event that happens when clicking on header
 * @param editMode whether the image is in edit mode or not
 * @param onItemSelected action to perform on selection of an [ImageOptionsSource]
 */
fun BottomBar.imageOptionsChooser(
    title: String,
    modifier: Modifier = Modifier,
    image: Any,
    headerImageClicked: () -> Unit,
    editMode: Boolean = false,
    onItemSelected: (perform: Boolean, item: ImageOptionsSource, index: Int) -> Unit
): ComposeBottomSheetDialog {
    // Must exist before the lambdas below capture it, so that dismiss() acts on the same sheet
    // that is returned.
    val dialog = ComposeBottomSheetDialog.newInstance()
    // In the header, modifier order matters. Padding comes before aspectRatio, so the 1.7045455f
    // width-to-height ratio applies to the padded width: a 350 dp wide sheet leaves 300 dp and
    // gives a height near 176 dp. Clip follows, so the crop and the bounded ripple both stay
    // inside the 10 dp rounded corners. The interaction source is remembered so it survives
    // recomposition. The header starts from a fresh Modifier rather than the caller's modifier.
    return this.baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = ImageOptionsSource.values().map { BottomBarPickerItem(it.iconResource, it.nameResource, false, it) },
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
                header = {
                    IMImage(
                        data = image,
                        contentDescription = stringResource(R.string.im_communityv2_option_photo_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp, vertical = 10.dp)
                            .aspectRatio(1.7045455f)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(true),
                                onClick = headerImageClicked
                            ),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.Center,
                        editMode = editMode
                    )
                },
                onItemCheckedChanged = { perform, item, index ->
                    onItemSelected(perform, item, index)
                    dialog.dismiss()
                }
            )
        },
        onCloseAction = {
            dialog.dismiss()
        },
        dialog = dialog
    )
}
