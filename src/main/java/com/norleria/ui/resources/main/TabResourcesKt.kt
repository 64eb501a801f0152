/*
 * Builds the label and icon holder for a tab screen; JvmName fixes the class name that Java
 * callers see.
 */
@file:JvmName("TabResourcesKt")

package com.norleria.ui.resources.main

import android.content.res.Resources
import com.norleria.business.logic.main.CommunityTabV2Screen
import com.norleria.business.logic.main.DashboardV2TabScreen
import com.norleria.business.logic.main.ProfileTabScreen
import com.norleria.business.logic.main.TabScreenType
import com.norleria.business.logic.main.ToolsTabScreen
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState

/**
 * Only the dashboard uses appMode, fertilityState and currentModeName; the other tabs need just
 * resources. Each call makes a new instance, and a new TabScreenType case must be added here
 * before the code compiles.
 */
fun TabScreenType.toTabResources(
    appMode: AppMode,
    fertilityState: FertilityState,
    currentModeName: String,
    resources: Resources
): TabResources = when(this) {
    CommunityTabV2Screen -> Community(resources)
    ProfileTabScreen -> Profile(resources)
    DashboardV2TabScreen -> Dashboard(appMode, fertilityState, currentModeName)
    ToolsTabScreen -> Tools(resources)
}
