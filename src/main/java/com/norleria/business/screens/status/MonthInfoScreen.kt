/*
 * Argument-free navigation screen; identity is its type, and Serializable lets it be saved with
 * state.
 */
package com.norleria.business.screens.status

import java.io.Serializable

import me.aartikov.alligator.Screen

public class MonthInfoScreen : Screen, Serializable
