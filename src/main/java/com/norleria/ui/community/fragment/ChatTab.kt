/*
 * Holds one tab's label plus composables that draw its selected and unselected icons.
 */
package com.norleria.ui.community.fragment

import androidx.compose.runtime.Composable

data class ChatTab(
    val text: String,
    val selectedIcon:  @Composable () -> Unit,
    val unselectedIcon: @Composable () -> Unit,
)
