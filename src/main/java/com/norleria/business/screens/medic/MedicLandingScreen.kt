/*
 * Data-free navigation target for the medic landing screen, passed through Java serialization.
 */
package com.norleria.business.screens.medic

import java.io.Serializable
import me.aartikov.alligator.Screen

class MedicLandingScreen : Screen, Serializable
