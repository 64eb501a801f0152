/*
 * Argument-free Alligator screen for creating a birth list, made Serializable.
 */
package com.norleria.business.screens.birthlist

import java.io.Serializable

import me.aartikov.alligator.Screen

class BirthListCreateScreen : Screen, Serializable
