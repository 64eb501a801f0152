/*
 * Marks the Pharmap destination as an Alligator screen with no arguments that can be serialized.
 */
package com.norleria.business.pharmap

import me.aartikov.alligator.Screen
import java.io.Serializable

class PharmapScreen: Screen, Serializable
