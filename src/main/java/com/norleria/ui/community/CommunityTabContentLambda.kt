/*
 * Shows one tab of the community tab row. It is marked current when the observed page equals its
 * index.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norleria.ui.community.fragment.ChatTab

@Composable
private fun ColumnScope.CommunityTabContentLambda(
    currentPageState: State<Int>,
    index: Int,
    chatTab: ChatTab,
) {
    CommunityTabContent(
        isSelected = currentPageState.value == index,
        text = chatTab.text,
        selectedIcon = chatTab.selectedIcon,
        unselectedIcon = chatTab.unselectedIcon,
    )
}
