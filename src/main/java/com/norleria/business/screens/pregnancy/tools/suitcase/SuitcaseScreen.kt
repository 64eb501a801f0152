/*
 * Navigation screen listing suitcases; it takes no arguments and is serializable for bundles.
 */
package com.norleria.business.screens.pregnancy.tools.suitcase

import java.io.Serializable

import me.aartikov.alligator.Screen

class SuitcaseScreen : Screen, Serializable
