/*
 * Fieldless navigation key; all instances hold the same nonexistent state.
 */
package com.norleria.business.screens.tools.baby

import java.io.Serializable

import me.aartikov.alligator.Screen

class BathToolScreen : Screen, Serializable
