/*
 * Builds bottom sheet dialogs as extensions on BottomBar: two pickers that offer
 * BottomFamilyComponentOptions actions, and a confirmation sheet for deleting a child. Each
 * function first creates its own ComposeBottomSheetDialog, passes it to baseBottomBar along with
 * composable content, and returns what baseBottomBar returns. The content lambdas capture that
 * same dialog, so a pick or a button press can close the sheet after passing the choice to the
 * caller's callback.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.BottomBarPickerType
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.ui.community.BottomAccountFeedbackWithCTA
import com.norleria.ui.community.BottomAccountWarning

/**
 * Lists every option in enum declaration order, so EDIT appears above DELETE, and any new enum
 * constant adds a row here without further changes.
 */
fun BottomBar.bottomFamilyComponentOption(
    title: String,
    modifier: Modifier = Modifier,
    onItemSelected: (isActive: Boolean, BottomFamilyComponentOptions, position: Int) -> Unit
): ComposeBottomSheetDialog {
    // Created before baseBottomBar so the content and dismiss lambdas below can refer to it, and
    // the same instance is passed in as dialog.
    val dialog = ComposeBottomSheetDialog.newInstance()

    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
                data = BottomFamilyComponentOptions.values().map { option ->
                    BottomBarPickerItem(
                        icon = option.iconResource,
                        text = option.nameResource,
                        obj = option,
                    )
                }
            ) { isSelected, selectedItem, position ->
                onItemSelected(isSelected, selectedItem, position)
                // Runs after the caller's callback, so the callback gets the selection before the
                // sheet closes.
                dialog.dismiss()
            }
        },
        onCloseAction = {
            dialog.dismiss()
        },
        dialog = dialog
    )
}

/**
 * Works like bottomFamilyComponentOption but builds a one-item list with only EDIT, so DELETE can
 * never be picked from this sheet.
 */
fun BottomBar.bottomModifyFamilyComponent(
    title: String,
    modifier: Modifier = Modifier,
    onItemSelected: (isActive: Boolean, BottomFamilyComponentOptions, position: Int) -> Unit
): ComposeBottomSheetDialog {
    val dialog = ComposeBottomSheetDialog.newInstance()

    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                modifier = modifier,
                bottomBarType = BottomBarPickerType.ARROW,
                data = listOf(
                    BottomBarPickerItem(
                        icon = BottomFamilyComponentOptions.EDIT.iconResource,
                        text = BottomFamilyComponentOptions.EDIT.nameResource,
                        obj = BottomFamilyComponentOptions.EDIT,
                    )
                )
            ) { isSelected, selectedItem, position ->
                onItemSelected(isSelected, selectedItem, position)
                dialog.dismiss()
            }
        },
        onCloseAction = {
            dialog.dismiss()
        },
        dialog = dialog
    )
}

/**
 * The warning text and icon are fixed resources, and only the title and the two button labels come
 * from the caller.
 */
fun BottomBar.bottomRemoveChildConfirm(
    modifier: Modifier = Modifier,
    title: String,
    deleteText: String,
    cancelText: String,
    deleteAction: () -> Unit,
    cancelAction: () -> Unit
): ComposeBottomSheetDialog {
    val dialog = ComposeBottomSheetDialog.newInstance()

    // Each button runs its action and then dismisses the sheet. The onDismiss handler passed here
    // is empty, so closing the sheet any other way calls neither deleteAction nor cancelAction.
    return baseBottomBar(
        title = title,
        modifier = modifier,
        composable = {
            BottomAccountFeedbackWithCTA(
                modifier = Modifier,
                warning = {
                    BottomAccountWarning(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp, horizontal = 15.dp),
                        warning = BottomAccountWarning(
                            text = stringResource(id = R.string.im_question_delete_child_warning),
                            actionResource = R.drawable.ic_alert_info_community_v2
                        )
                    )
                },
                primaryButtonText = deleteText,
                primaryButtonAction = {
                    deleteAction()
                    dialog.dismiss()
                },
                secondaryButtonText = cancelText,
                secondaryButtonAction = {
                    cancelAction()
                    dialog.dismiss()
                }
            )
        },
        onCloseAction = {},
        dialog = dialog
    )
}
