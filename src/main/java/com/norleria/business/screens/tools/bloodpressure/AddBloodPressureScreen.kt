/*
 * Argument-free alligator navigation screen key, Serializable so it can be persisted.
 */
package com.norleria.business.screens.tools.bloodpressure

import java.io.Serializable

import me.aartikov.alligator.Screen

class AddBloodPressureScreen : Screen, Serializable
