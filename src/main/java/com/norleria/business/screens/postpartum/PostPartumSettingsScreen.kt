/*
 * Data-free navigation target for postpartum settings, passed through Java serialization.
 */
package com.norleria.business.screens.postpartum

import java.io.Serializable
import me.aartikov.alligator.Screen

class PostPartumSettingsScreen : Screen, Serializable
