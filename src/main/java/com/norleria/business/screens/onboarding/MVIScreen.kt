/*
 * Serializable screen wrapping a NavigationScreen, which must itself serialize at runtime.
 */
package com.norleria.business.screens.onboarding

import com.norleria.imamma.navigation.NavigationScreen
import java.io.Serializable
import me.aartikov.alligator.Screen

class MVIScreen(val navigationScreen: NavigationScreen):Screen, Serializable
