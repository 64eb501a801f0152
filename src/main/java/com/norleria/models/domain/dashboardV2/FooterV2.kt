/*
 * Footer element: a title plus items, each pairing a label with a no-argument action.
 */
package com.norleria.models.domain.dashboardV2

import kotlin.Pair
import kotlin.Unit

class FooterV2(
    val title: String,
    val items: List<Pair<String, () -> Unit>>
) : DashboardV2Element(DashboardV2ElementType.Footer)
