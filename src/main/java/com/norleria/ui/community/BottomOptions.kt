/*
 * Builds bottom-sheet pickers that list every value of BottomQuestionOptions or
 * BottomAnswerOptions as an arrow-style row, through BottomBar's baseBottomBar. Each builder
 * creates one ComposeBottomSheetDialog first and shares it with the picker's selection callback,
 * the clearData hook and the dialog argument. Because of this, both picking a row and clearing
 * dismiss that same sheet.
 */
package com.norleria.ui.community

import androidx.compose.ui.Modifier
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.BottomBarPickerType
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog

fun BottomBar.bottomQuestionOption(
    title: String,
    modifier: Modifier = Modifier,
    onItemSelected: (Boolean, BottomQuestionOptions, Int) -> Unit
): ComposeBottomSheetDialog {
    // The sheet is created before baseBottomBar is called so that the selection and clearData
    // lambdas can capture the instance that is also passed as dialog.
    val composeBottomSheet = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = BottomQuestionOptions.values().map {
                    // values() yields constants in declaration order, so EDIT is listed before
                    // DELETE. Every row starts with selected = false, and the enum constant itself
                    // is carried as the payload.
                    BottomBarPickerItem(
                        icon = it.iconResource,
                        text = it.nameResource,
                        checked = false,
                        obj = it
                    )
                },
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
                onItemCheckedChanged = { resIcon, item, pos ->
                    onItemSelected(resIcon, item, pos)
                    composeBottomSheet.dismiss()
                }
            )
        },
        onCloseAction = { composeBottomSheet.dismiss() },
        dialog = composeBottomSheet
    )
}

/**
 * Same flow as bottomQuestionOption, but its rows come from BottomAnswerOptions, so the callback
 * receives a BottomAnswerOptions constant.
 */
fun BottomBar.bottomAnswerOption(
    title: String,
    modifier: Modifier = Modifier,
    onItemSelected: (Boolean, BottomAnswerOptions, Int) -> Unit
): ComposeBottomSheetDialog {
    val composeBottomSheet = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = BottomAnswerOptions.values().map {
                    BottomBarPickerItem(
                        icon = it.iconResource,
                        text = it.nameResource,
                        checked = false,
                        obj = it
                    )
                },
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
                onItemCheckedChanged = { resIcon, item, pos ->
                    onItemSelected(resIcon, item, pos)
                    composeBottomSheet.dismiss()
                }
            )
        },
        onCloseAction = { composeBottomSheet.dismiss() },
        dialog = composeBottomSheet
    )
}
