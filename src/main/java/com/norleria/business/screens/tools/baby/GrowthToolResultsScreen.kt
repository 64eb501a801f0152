/*
 * Navigation key carrying one Int page value, zero when omitted, serialized along with the key.
 */
package com.norleria.business.screens.tools.baby

import java.io.Serializable

import me.aartikov.alligator.Screen

class GrowthToolResultsScreen(val page: Int = 0) : Screen, Serializable
