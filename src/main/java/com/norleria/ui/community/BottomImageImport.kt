/*
 * Builds a bottom sheet dialog that offers every ImagePickerSource value as an arrow-style picker
 * row. A single dialog instance is created first and shared: it is handed to baseBottomBar and
 * closed from both the selection and cancel callbacks. Picking a row therefore forwards the choice
 * to the caller and then dismisses the sheet.
 */
package com.norleria.ui.community

import androidx.compose.ui.Modifier
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.BottomBarPickerType
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog

/**
 * Image picker amongst the [ImagePickerSource] values
 *
 * @param title title of the bottom bar, displayed in the headline
 * @param modifier the modifier to apply to this layout
 * @param onItemSelected action to perform on selection of an [ImagePickerSource]
 */
fun BottomBar.imageImportChooser(
    title: String,
    modifier: Modifier = Modifier,
    onItemSelected: (perform: Boolean, item: ImagePickerSource, index: Int) -> Unit
): ComposeBottomSheetDialog {
    // Created before the content lambdas so they capture this same instance, which is also the one
    // passed as dialog below.
    val dialog = ComposeBottomSheetDialog.newInstance()
    // The returned dialog is the caller's handle, and the caller's modifier is applied both to
    // this bar and to the picker inside it.
    return this.baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = ImagePickerSource.values().map { BottomBarPickerItem(it.iconResource, it.nameResource, false, it) },
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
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
