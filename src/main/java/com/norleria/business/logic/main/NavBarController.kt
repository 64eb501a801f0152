/*
 * Posts show or hide events for the navigation bar to the injected EventBus, so callers need no
 * reference to the bar; its subscribers react to those events.
 */
package com.norleria.business.logic.main

import com.norleria.models.Events

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object NavBarController : KoinComponent {

    val eventBus: EventBus by inject()

    fun showNavBar() {
        eventBus.post(Events.ShowNavBar)
    }

    fun hideNavBar() {
        eventBus.post(Events.HideNavBar)
    }
}
