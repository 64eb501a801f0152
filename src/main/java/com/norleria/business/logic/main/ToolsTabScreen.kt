/*
 * Wraps the ToolsScreen resolved from Koin in a TabScreen, and resolves it on first access to the
 * object.
 */
package com.norleria.business.logic.main

import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.tools.ToolsScreen

import org.koin.core.component.get

object ToolsTabScreen : TabScreenType() {

    override val tabScreen = TabScreen(innerScreen = get<ToolsScreen>())
}
