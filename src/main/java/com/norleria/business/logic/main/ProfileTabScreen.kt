/*
 * Wraps the ProfileScreen resolved from Koin in a TabScreen, and resolves it on first access to
 * the object.
 */
package com.norleria.business.logic.main

import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.profile.ProfileScreen

import org.koin.core.component.get

object ProfileTabScreen : TabScreenType() {

    override val tabScreen = TabScreen(innerScreen = get<ProfileScreen>())
}
