package com.norleria.design_system.bottombar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

object BottomBar {

    /**
     * Installs the column layout into the supplied dialog and returns that same instance without
     * showing it, so the caller decides when to display it; the default padding leaves the end
     * edge at zero.
     */
    fun baseBottomBar(
        title: String,
        modifier: Modifier = Modifier,
        paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 20.dp, end = 0.dp, bottom = 15.dp),
        composable: @Composable () -> Unit = {},
        onCloseAction: () -> Unit,
        dialog: ComposeBottomSheetDialog
    ): ComposeBottomSheetDialog {
        dialog.setLayoutContent {
            BottomBarColumn(
                title,
                modifier,
                paddingValues,
                composable
            ) {
                // The close lambda always calls the caller's onCloseAction before dismissing, so
                // every close both notifies the caller and dismisses the dialog.
                onCloseAction()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * By default the secondary button text is null and the secondary and close actions do nothing.
     */
    fun showBottomBar(
        title: String,
        body: String,
        primaryButtonText: String,
        primaryButtonAction: (ComposeBottomSheetDialog) -> Unit,
        secondaryButtonText: String? = null,
        secondaryButtonAction: (ComposeBottomSheetDialog) -> Unit = {},
        onCloseAction: () -> Unit = {},
        modifier: Modifier = Modifier
    ): ComposeBottomSheetDialog {
        // The dialog is created before the content so that the button lambdas can capture it and
        // pass it to the caller's actions.
        val dialog = ComposeBottomSheetDialog.newInstance()
        // The caller's modifier goes to the outer column, while the body always gets the plain
        // Modifier.
        return baseBottomBar(title, modifier, composable = {
            BodyWithButtons(
                modifier = Modifier,
                primaryButtonText = primaryButtonText,
                secondaryButtonText = secondaryButtonText,
                body = body,
                primaryButtonAction = { primaryButtonAction(dialog) },
                secondaryButtonAction = { secondaryButtonAction(dialog) }
            )
        }, onCloseAction = onCloseAction, dialog = dialog)

    }


}

/*
 * Previews a bottom-bar column titled "Prova" with empty content and a no-op close handler.
 */

@Preview
@Composable
private fun PreviewBodyWithButtonsBottomBar() {

    BottomBarColumn(title = "Prova", modifier = Modifier, composable = { }, onCloseListener = {})

}
