/*
 * Argument-free alligator navigation screen key, Serializable so it can be persisted.
 */
package com.norleria.business.screens.tutorial

import java.io.Serializable

import me.aartikov.alligator.Screen

class TutorialScreen : Screen, Serializable
