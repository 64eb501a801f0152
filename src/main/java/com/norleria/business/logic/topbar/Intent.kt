/*
 * Commands for the top bar view model: show given data, or hide it.
 */
package com.norleria.business.logic.topbar

import com.norleria.models.domain.topbar.TopBarData

internal sealed class Intent {
    data class ShowTopBar(val topBarData: TopBarData) : Intent()
    object DismissTopBar : Intent()
}
