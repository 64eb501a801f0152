/*
 * Previews a bottom-bar column titled "Prova" with empty content and a no-op close handler.
 */
package com.norleria.design_system.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewBodyWithButtonsBottomBar() {

    BottomBarColumn(title = "Prova", modifier = Modifier, composable = { }, onCloseListener = {})

}
