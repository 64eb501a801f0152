/*
 * Argument-free navigation key for the wizard's welcome step, sent as Serializable.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class WizardWelcomeScreen() : Screen, Serializable
