/*
 * Argument-free navigation screen, Serializable so it can be saved and restored.
 */
package com.norleria.business.screens.status.change

import java.io.Serializable

import me.aartikov.alligator.Screen

public class FertilityToPregnancyScreen : Screen, Serializable
