/*
 * Wraps the DashboardScreen resolved from Koin in a TabScreen; the lookup runs on first access to
 * the object, so Koin must be started by then.
 */
package com.norleria.business.logic.main

import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen

import org.koin.core.component.get

object DashboardV2TabScreen : TabScreenType() {

    override val tabScreen = TabScreen(innerScreen = get<DashboardScreen>())
}
