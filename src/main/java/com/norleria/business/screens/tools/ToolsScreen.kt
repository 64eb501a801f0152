/*
 * Stateless marker for a navigation destination; being Serializable lets alligator carry it
 * between screens.
 */
package com.norleria.business.screens.tools

import java.io.Serializable

import me.aartikov.alligator.Screen

class ToolsScreen : Screen, Serializable
