/*
 * Derives the ScreenResolver from the bound Navigator, which must be an AndroidNavigator, by
 * reading its screenResolver.
 */
package com.norleria.business

import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.ScreenResolver

import org.koin.core.definition.Definition

internal val ScreenResolverDefinition: Definition<ScreenResolver> = {
    (get<Navigator>() as AndroidNavigator).screenResolver
}
