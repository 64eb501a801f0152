/*
 * Navigation screen for the profile; it takes no arguments and is serializable for bundles.
 */
package com.norleria.business.screens.profile

import java.io.Serializable

import me.aartikov.alligator.Screen

class ProfileScreen : Screen, Serializable
