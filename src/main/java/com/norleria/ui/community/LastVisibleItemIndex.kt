/*
 * Reads the scroll state's current layout on every call and returns the final visible item's
 * index, or null when nothing is laid out.
 */
package com.norleria.ui.community

import androidx.compose.foundation.lazy.LazyListState

/**
 * This function is used to get the last visible item index of the LazyList
 * */
private class LastVisibleItemIndex(private val scrollState: LazyListState) : () -> Int? {
	override operator fun invoke(): Int? {
		val visibleItems = scrollState.layoutInfo.visibleItemsInfo
		return visibleItems.lastOrNull()?.index
	}
}
