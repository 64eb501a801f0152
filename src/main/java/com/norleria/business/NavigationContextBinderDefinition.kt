/*
 * Supplies the NavigationContextBinder by fetching the bound Navigator and casting it to
 * AndroidNavigator, so any other Navigator implementation throws.
 */
package com.norleria.business

import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.NavigationContextBinder
import me.aartikov.alligator.Navigator

import org.koin.core.definition.Definition

internal val NavigationContextBinderDefinition: Definition<NavigationContextBinder> = {
    get<Navigator>() as AndroidNavigator
}
