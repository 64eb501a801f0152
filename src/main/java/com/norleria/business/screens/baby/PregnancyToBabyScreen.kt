/*
 * Defines an Alligator screen with no arguments that can be serialized; the class alone identifies
 * the destination.
 */
package com.norleria.business.screens.baby

import java.io.Serializable
import me.aartikov.alligator.Screen

class PregnancyToBabyScreen: Screen, Serializable
