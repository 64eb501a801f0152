/*
 * Data-free navigation target for the main screen, passed through Java serialization.
 */
package com.norleria.business.screens.main

import java.io.Serializable
import me.aartikov.alligator.Screen

class MainScreen() : Screen, Serializable
