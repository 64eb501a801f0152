/*
 * Argument-free Alligator navigation screen for birth classes, made Serializable.
 */
package com.norleria.business.screens.birthclass

import java.io.Serializable

import me.aartikov.alligator.Screen

class BirthClassScreen : Screen, Serializable
