/*
 * Sealed base for tab objects; as a KoinComponent, each tab can resolve its screen with get.
 */
package com.norleria.business.logic.main

import com.norleria.business.screens.generic.TabScreen

import org.koin.core.component.KoinComponent

sealed class TabScreenType : KoinComponent {

    abstract val tabScreen: TabScreen
}
