/*
 * Fieldless navigation key, Serializable so alligator can pass it along.
 */
package com.norleria.business.screens.tools.baby

import java.io.Serializable

import me.aartikov.alligator.Screen

class FoodToolScreen : Screen, Serializable
