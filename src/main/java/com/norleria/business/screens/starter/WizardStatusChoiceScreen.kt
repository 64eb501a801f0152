/*
 * Navigation key with no fields, sent as Serializable with nothing to restore.
 */
package com.norleria.business.screens.starter

import java.io.Serializable

import me.aartikov.alligator.Screen

class WizardStatusChoiceScreen() : Screen, Serializable
