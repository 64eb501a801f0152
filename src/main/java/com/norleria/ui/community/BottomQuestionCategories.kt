/*
 * Builds bottom-sheet category pickers for the QnA list and for the question editor, mapping
 * caller-supplied categories to picker rows. Icons and titles come from getCategoryIcon and
 * getCategoryName applied to each entry's category, and each entry's own selected flag is kept.
 * Both builders create one ComposeBottomSheetDialog, pass it to baseBottomBar as dialog, and
 * dismiss it from the selection callback and from clearData. They differ only in the category type
 * they take and hand back. Unlike the option pickers, no picker type is passed.
 */
package com.norleria.ui.community

import androidx.compose.ui.Modifier
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.ui.getCategoryIcon
import com.norleria.ui.getCategoryName

/**
 * Rows keep the order of data. An empty list yields a sheet with no rows.
 */
fun BottomBar.questionCategories(
    modifier: Modifier = Modifier,
    bottomBarTitle: String,
    data: List<MainQnaView.Category>,
    onItemCheckedChanged: (Boolean, MainQnaView.Category, Int) -> Unit
): ComposeBottomSheetDialog {
    // Shared by the selection lambda, clearData and the dialog argument, so every path closes this
    // one sheet.
    val composeBottomSheet = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = bottomBarTitle,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = data.map {
                    // Whatever selected state the caller set is passed through unchanged. The
                    // original MainQnaView.Category is the payload, so it comes back as item in
                    // the callback.
                    BottomBarPickerItem(
                        icon = it.category.getCategoryIcon(),
                        text = it.category.getCategoryName(),
                        checked = it.selected,
                        obj = it
                    )
                },
                modifier = modifier,
                onItemCheckedChanged = { resIcon, item, pos ->
                    onItemCheckedChanged(resIcon, item, pos)
                    composeBottomSheet.dismiss()
                }
            )
        },
        onCloseAction = { composeBottomSheet.dismiss() },
        dialog = composeBottomSheet
    )
}

/**
 * Mirrors questionCategories for QuestionEditorView.Category entries. Keep the two in step when
 * the row mapping or the dismiss behaviour changes.
 */
fun BottomBar.questionEditorCategories(
    modifier: Modifier = Modifier,
    bottomBarTitle: String,
    data: List<QuestionEditorView.Category>,
    onItemCheckedChanged: (Boolean, QuestionEditorView.Category, Int) -> Unit
): ComposeBottomSheetDialog {
    val composeBottomSheet = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = bottomBarTitle,
        modifier = modifier,
        composable = {
            BottomBarPicker(
                data = data.map {
                    // The editor category is the payload here, so onItemCheckedChanged receives
                    // the same object that came from data.
                    BottomBarPickerItem(
                        icon = it.category.getCategoryIcon(),
                        text = it.category.getCategoryName(),
                        checked = it.selected,
                        obj = it
                    )
                },
                modifier = modifier,
                onItemCheckedChanged = { resIcon, item, pos ->
                    onItemCheckedChanged(resIcon, item, pos)
                    composeBottomSheet.dismiss()
                }
            )
        },
        onCloseAction = { composeBottomSheet.dismiss() },
        dialog = composeBottomSheet
    )
}
