/*
 * Serializable navigation key with no fields, so every instance carries the same empty data.
 */
package com.norleria.business.screens.pregnancy

import java.io.Serializable

import me.aartikov.alligator.Screen

class PregnancySettingsScreen : Screen, Serializable
