/*
 * Data-free navigation target for the postpartum screen, passed through Java serialization.
 */
package com.norleria.business.screens.postpartum

import java.io.Serializable
import me.aartikov.alligator.Screen

class PostPartumScreen : Screen, Serializable
