/*
 * Navigation key with no fields; instances hold no state to restore.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class WizardFertilityScreen() : Screen, Serializable
