/*
 * A Screen with no arguments, made Serializable so it needs no Parcel code.
 */
package com.norleria.business.screens.pregnancy.tools.hydration

import java.io.Serializable
import me.aartikov.alligator.Screen

class HydrationDetailScreen : Screen, Serializable
