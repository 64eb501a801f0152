/*
 * Argument-free navigation key for this wizard step, sent as Serializable.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class WizardPregnancyChoiceScreen() : Screen, Serializable
