/*
 * Navigation screen for adding a weight; it takes no arguments and is serializable for bundles.
 */
package com.norleria.business.screens.pregnancy.tools.weight

import java.io.Serializable

import me.aartikov.alligator.Screen

class AddWeightScreen : Screen, Serializable
