/*
 * Published snapshot: the current bar data and whether it is shown.
 */
package com.norleria.business.logic.topbar

import com.norleria.models.domain.topbar.TopBarData

internal data class State(
    val topBarData: TopBarData,
    val visible: Boolean,
)
