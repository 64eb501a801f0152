/*
 * Serializable navigation screen that carries no data at all.
 */
package com.norleria.business.screens.consensus

import java.io.Serializable
import me.aartikov.alligator.Screen

class ConsensusV5Screen():Serializable, Screen
