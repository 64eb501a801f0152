/*
 * Navigation screen for adding a suitcase; it takes no arguments and is serializable for bundles.
 */
package com.norleria.business.screens.pregnancy.tools.suitcase

import java.io.Serializable

import me.aartikov.alligator.Screen

class AddSuitcaseScreen : Screen, Serializable
