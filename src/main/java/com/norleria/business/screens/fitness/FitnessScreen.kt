/*
 * Stateless navigation key with no fields, passed via Java serialization.
 */
package com.norleria.business.screens.fitness

import java.io.Serializable
import me.aartikov.alligator.Screen

class FitnessScreen: Screen, Serializable
