/*
 * Navigation key with no arguments; it is Serializable, so it can be passed in Intent extras.
 */
package com.norleria.business.screens.pregnancy

import java.io.Serializable

import me.aartikov.alligator.Screen

class FetusSizeScreen : Screen, Serializable
