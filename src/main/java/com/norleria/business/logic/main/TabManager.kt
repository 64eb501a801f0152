/*
 * Returns the four tab objects in one fixed order, building a new list on each call.
 */
package com.norleria.business.logic.main

object TabManager {

    fun getTabs(): List<TabScreenType> = buildList {
        add(DashboardV2TabScreen)
        add(ToolsTabScreen)
        add(CommunityTabV2Screen)
        add(ProfileTabScreen)
    }.toList()
}
