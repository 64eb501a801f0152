/*
 * Argument-free navigation screen, Serializable so it can be saved and restored.
 */
package com.norleria.business.screens.status.tools.info

import java.io.Serializable

import me.aartikov.alligator.Screen

public class InfoCategoriesScreen : Screen, Serializable
