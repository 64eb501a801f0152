/*
 * Stateless navigation key; Serializable lets alligator pass it in an intent or bundle.
 */
package com.norleria.business.screens.tools.album

import java.io.Serializable

import me.aartikov.alligator.Screen

class AlbumsScreen : Screen, Serializable
