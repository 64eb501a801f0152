/*
 * Stateless destination key, Serializable so alligator can carry it between screens.
 */
package com.norleria.business.screens.tools.baby

import java.io.Serializable

import me.aartikov.alligator.Screen

class TeethToolResultsScreen : Screen, Serializable
