/*
 * Wraps the CommunityScreen resolved from Koin in a TabScreen; the lookup happens when the object
 * is first accessed, so Koin must already be started.
 */
package com.norleria.business.logic.main

import com.norleria.business.screens.community.CommunityScreen
import com.norleria.business.screens.generic.TabScreen

import org.koin.core.component.get

object CommunityTabV2Screen : TabScreenType() {

    override val tabScreen = TabScreen(innerScreen = get<CommunityScreen>())
}
