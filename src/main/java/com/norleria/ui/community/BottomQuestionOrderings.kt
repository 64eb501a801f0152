/*
 * Builds a bottom-sheet picker for choosing how community questions are ordered. Each ordering
 * becomes a picker row with an icon and a name resource, and the current choice is shown as
 * selected. Picking a row passes the choice to the caller and closes the sheet.
 */
package com.norleria.ui.community

import androidx.compose.ui.Modifier
import com.imamma.design_system.R
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.BottomBarPicker
import com.norleria.design_system.bottombar.BottomBarPickerItem
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.main_qna.models.MainQnaView

fun BottomBar.questionOrderings(
    modifier: Modifier = Modifier,
    bottomBarTitle: String,
    data: List<MainQnaView.Ordering>,
    onItemCheckedChanged: (Boolean, MainQnaView.Ordering, Int) -> Unit,
): ComposeBottomSheetDialog {

    // The dialog is created before the content so that both the row callback and onDismiss close
    // the same instance that baseBottomBar receives and returns.
    val dialog = ComposeBottomSheetDialog.newInstance()
    return baseBottomBar(
        title = bottomBarTitle,
        modifier = modifier,
        composable = {
            val pickerItems = data.map {
                // Each row's value is the Ordering itself, so the selection callback passes back
                // the caller's own item.
                BottomBarPickerItem(
                    icon = getOrderingIcon(it.order),
                    text = getOrderingName(it.order),
                    checked = it.selected,
                    obj = it,
                )
            }
            BottomBarPicker(
                data = pickerItems,
                modifier = modifier,
                onItemCheckedChanged = { isChecked, item, position ->
                    onItemCheckedChanged(
                        isChecked,
                        item,
                        position
                    )
                    dialog.dismiss()
                }
            )
        },
        onCloseAction = { dialog.dismiss() },
        dialog = dialog
    )
}

/**
 * Both mappers return resource ids, and neither when has an else branch, so any new QnaOrder
 * constant needs a branch here and in getOrderingName.
 */
fun getOrderingIcon(ordering: QnaOrder): Int {
    return when(ordering) {
        QnaOrder.Recent -> R.drawable.ic_last_seen_community_v2
        QnaOrder.Popular -> R.drawable.ic_popular
    }
}

fun getOrderingName(ordering: QnaOrder): Int {
    return when(ordering) {
        QnaOrder.Recent -> R.string.im_community_v2_categories_order_recent
        QnaOrder.Popular -> R.string.im_community_v2_categories_order_popular
    }
}
